package com.netease.android.core.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.netease.android.core.AppContext

/** The outcome of a permission request; always-denied ones are denied with "don't ask again". */
interface PermissionCallback {
    fun onResult(grantedPermissions: List<String>?, deniedPermissions: List<String>?, alwaysDeniedPermissions: List<String>?)
}

/** Checks and asks for runtime permissions on the screen in front. */
object EasyPermission {
    private const val TAG = "EasyPermission"

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(AppContext.application, permission) == PackageManager.PERMISSION_GRANTED

    /** Answers at once when granted or when no screen can ask; else asks on the screen in front. */
    fun requestPermission(permission: String, callback: PermissionCallback) {
        val activity = AppContext.getCurrentActivity() as? FragmentActivity
        if (hasPermission(permission) || activity == null) {
            val granted = hasPermission(permission)
            callback.onResult(
                if (granted) listOf(permission) else emptyList(),
                if (granted) emptyList() else listOf(permission),
                emptyList()
            )
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(PermissionFragment().also { it.permission = permission; it.callback = callback }, TAG)
            .commitNow()
    }

    /** Asks once and removes itself with the answer. */
    class PermissionFragment : Fragment() {
        var permission = ""
        var callback: PermissionCallback? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(permission), 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val granted = grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED
            val always = !granted && !shouldShowRequestPermissionRationale(permission)
            callback?.onResult(
                if (granted) listOf(permission) else emptyList(),
                if (granted) emptyList() else listOf(permission),
                if (always) listOf(permission) else emptyList()
            )
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
