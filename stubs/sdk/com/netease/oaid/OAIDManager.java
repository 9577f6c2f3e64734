// Stand-in for the device-identifier (OAID) helper, which no registry serves. It answers one
// random identifier per installation, kept in the app's preferences, as the device's ad id.
package com.netease.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class OAIDManager {
    private static final OAIDManager INSTANCE = new OAIDManager();

    public static OAIDManager ins() {
        return INSTANCE;
    }

    public synchronized String getOAID(Context context) {
        SharedPreferences sp = context.getSharedPreferences("oaid_stand_in", Context.MODE_PRIVATE);
        String id = sp.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("oaid", id).apply();
        }
        return id;
    }
}
