/*
 * Maps cached role strings to role constants and sorts the roles into those that can publish and
 * those that cannot.
 */
package com.weldatra.advodroid.appconfiguration.configurationtypes

import org.apache.commons.lang3.StringUtils

enum class UserRoleConfigurationType(val value: String) {
    UNKNOWN("unknown"),
    MEMBER("member"),
    ANALYST("analyst"),
    CHANNEL_CONTRIBUTOR("channel_contributor"),
    PUBLISHER("publisher"),
    PROGRAM_ADMIN("program_admin"),
    ADMINISTRATOR("administrator"),
    SUPERADMIN("super_admin");

    companion object {
        /**
         * Linear, case-sensitive match on value. Null or unmatched input, such as "Member" or
         * "superadmin", returns UNKNOWN.
         */
        fun fromValue(value: String?): UserRoleConfigurationType {
            for (type in values()) {
                if (StringUtils.equals(type.value, value)) {
                    return type
                }
            }
            return UNKNOWN
        }

        /**
         * True for UNKNOWN, MEMBER, ANALYST and CHANNEL_CONTRIBUTOR; false for the four admin and
         * publisher roles.
         */
        fun isNonPublisherRole(userRoleConfigurationType: UserRoleConfigurationType): Boolean {
            return when (userRoleConfigurationType) {
                UserRoleConfigurationType.SUPERADMIN,
                UserRoleConfigurationType.ADMINISTRATOR,
                UserRoleConfigurationType.PROGRAM_ADMIN,
                UserRoleConfigurationType.PUBLISHER -> false
                else -> true
            }
        }
    }
}
