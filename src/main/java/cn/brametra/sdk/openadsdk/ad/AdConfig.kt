/*
 * Holds the settings for one ad request, filled in through the nested Builder. The outer
 * properties have private setters and only build() assigns them, so callers can read a built
 * config but cannot change it. Defaults differ between the two: a built config starts with
 * splashAdCount 3 and isDot true, while a bare AdConfig() has 0 and false. build() stores the map
 * given to setParams itself rather than a copy, so later changes to that map show through in every
 * config built from it.
 */
package cn.brametra.sdk.openadsdk.ad

import androidx.annotation.DrawableRes
import cn.brametra.sdk.openadsdk.bean.OperationType

class AdConfig {
    var spaceId: String? = null
        private set
    var params: Map<String?, String?>? = null
        private set
    var expectWidth = 0
        private set
    var expectHeight = 0
        private set
    var splashPlaceholderResId = 0
        private set
    var startUpBottomImageResId = 0
        private set

    /**
     * 数据超时时间
     */
    var maxDataLoadingTimeMs = 3000
        private set
    var backResId = 0
        private set
    var splashAdCount = 0
        private set
    var clickIntercept = false
        private set
    var hideAdClose = false
        private set
    var hideAdIcon = false
        private set
    var operationType = OperationType.ALL
        private set
    var isDot = false
        private set

    /**
     * Each setter updates the builder and returns it for chaining; build() may be called
     * repeatedly and makes a new AdConfig from the current values each time.
     */
    class Builder {
        private var spaceId: String? = null
        private var params: MutableMap<String?, String?>? = null
        private var expectWidth = 0
        private var expectHeight = 0
        private var splashPlaceholderResId = 0
        private var startUpBottomImageResId = 0
        /**
         * Matches the outer default of 3000 ms, so the timeout is the same whether or not the
         * builder sets it.
         */
        private var maxDataLoadingTimeMs = 3000
        private var backResId = 0
        private var splashAdCount = 3
        private var clickIntercept = false
        private var hideAdClose = false
        private var hideAdIcon = false
        private var operationType = OperationType.ALL
        private var isDot = true

        fun setSpaceId(spaceId: String?): Builder {
            this.spaceId = spaceId
            return this
        }

        fun setParams(params: MutableMap<String?, String?>?): Builder {
            this.params = params
            return this
        }

        fun setExpectWidth(expectWidth: Int): Builder {
            this.expectWidth = expectWidth
            return this
        }

        fun setExpectHeight(expectHeight: Int): Builder {
            this.expectHeight = expectHeight
            return this
        }

        fun setSplashPlaceholderResId(@DrawableRes splashPlaceholderResId: Int): Builder {
            this.splashPlaceholderResId = splashPlaceholderResId
            return this
        }

        fun setStartUpBottomImageResId(@DrawableRes startUpBottomImageResId: Int): Builder {
            this.startUpBottomImageResId = startUpBottomImageResId
            return this
        }

        fun setMaxDataLoadingTimeMs(maxDataLoadingTimeMs: Int): Builder {
            this.maxDataLoadingTimeMs = maxDataLoadingTimeMs
            return this
        }

        fun setBackResId(@DrawableRes backResId: Int): Builder {
            this.backResId = backResId
            return this
        }

        fun setSplashAdCount(splashAdCount: Int): Builder {
            this.splashAdCount = splashAdCount
            return this
        }

        /**
         * Like hideAdClose and hideAdIcon, this only switches its flag on; a builder has no call
         * to turn it back off.
         */
        fun setClickIntercept(): Builder {
            this.clickIntercept = true
            return this
        }

        fun hideAdClose(): Builder {
            hideAdClose = true
            return this
        }

        fun hideAdIcon(): Builder {
            hideAdIcon = true
            return this
        }

        /**
         * A null argument is ignored and leaves the previous value, ALL by default.
         */
        fun setOperationType(operationType: OperationType?): Builder {
            if (operationType != null) {
                this.operationType = operationType
            }
            return this
        }

        fun setIsDot(isDot: Boolean): Builder {
            this.isDot = isDot
            return this
        }

        fun build(): AdConfig {
            val config = AdConfig()
            config.spaceId = spaceId
            config.params = params
            config.expectWidth = expectWidth
            config.expectHeight = expectHeight
            config.splashPlaceholderResId = splashPlaceholderResId
            config.startUpBottomImageResId = startUpBottomImageResId
            config.maxDataLoadingTimeMs = maxDataLoadingTimeMs
            config.backResId = backResId
            config.splashAdCount = splashAdCount
            config.clickIntercept = clickIntercept
            config.hideAdClose = hideAdClose
            config.hideAdIcon = hideAdIcon
            config.operationType = operationType
            config.isDot = isDot
            return config
        }
    }

    /**
     * Only spaceId, params and splashPlaceholderResId appear in the output; the other settings are
     * left out.
     */
    override fun toString(): String {
        return "AdConfig{" +
            "spaceId='" + spaceId + '\'' +
            ", params=" + params +
            ", splashPlaceholderResId=" + splashPlaceholderResId +
            '}'
    }
}
