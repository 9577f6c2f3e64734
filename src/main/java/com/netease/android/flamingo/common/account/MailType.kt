/*
 * Two mail account kinds, each holding a stored type string, a short name and a numeric password
 * type.
 */
package com.netease.android.flamingo.common.account

enum class MailType(val type: String, val shortName: String, val pwdType: Int) {
    HMAIL("hmail", "hm", 3),

    COREMAIL("coremail", "cm", 1);

    companion object {
        /**
         * Anything other than COREMAIL's value, including null or unknown text, maps to HMAIL;
         * fromShortName works the same way.
         */
        fun fromType(type: String?): MailType {
            return if (type == COREMAIL.type) {
                COREMAIL
            } else {
                HMAIL
            }
        }

        fun fromShortName(shortName: String?): MailType {
            return if (shortName == COREMAIL.shortName) {
                COREMAIL
            } else {
                HMAIL
            }
        }
    }
}
