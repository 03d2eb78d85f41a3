/*
 * Works out publishing rights and content feature switches from the user profile held in
 * CacheManager, which is injected from the application graph when the reader is built. Each
 * property reads the cache again on every access, so results follow cache changes.
 * resolvePublishType combines the role with the contributor channel list.
 */
package com.weldatra.advodroid.appconfiguration

import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.appconfiguration.configurationtypes.UserRoleConfigurationType
import com.weldatra.advodroid.cache.CacheManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigurationReader @Inject constructor() {

    @Inject
    lateinit var cacheManager: CacheManager

    /**
     * Fills cacheManager from the application graph. Until this runs the lateinit field is unset,
     * and every getter below would throw.
     */
    init {
        (WeldaTraApplication.getInstance()).graph.injectConfigurationReader(this)
    }

    /**
     * Roles not listed, UNKNOWN included, give UNKNOWN. A contributor gets PUBLISH only when every
     * requested id is in contributorChannels: with channels [a,b], [a] gives PUBLISH and [a,c]
     * gives SUBMIT. An empty list gives PUBLISH because containsAll of nothing is true.
     */
    fun resolvePublishType(channelIds: List<String>): PublishConfigurationType {
        var resolvedType = PublishConfigurationType.UNKNOWN

        if (userRole == UserRoleConfigurationType.MEMBER || userRole == UserRoleConfigurationType.ANALYST) {
            resolvedType = PublishConfigurationType.SUBMIT
        } else if (userRole == UserRoleConfigurationType.CHANNEL_CONTRIBUTOR) {
            val configurationWrapper = contributorChannels

            if (configurationWrapper.containsAll(channelIds)) {
                resolvedType = PublishConfigurationType.PUBLISH
            } else {
                resolvedType = PublishConfigurationType.SUBMIT
            }
        } else if (
            userRole == UserRoleConfigurationType.ADMINISTRATOR
            || userRole == UserRoleConfigurationType.PUBLISHER
            || userRole == UserRoleConfigurationType.PROGRAM_ADMIN
            || userRole == UserRoleConfigurationType.SUPERADMIN
        ) {
            resolvedType = PublishConfigurationType.PUBLISH
        }

        return resolvedType
    }

    val contentSettingConfiguration: List<String>
        get() {
            return cacheManager.profileDataTags
        }

    val contentCreateConfiguration: List<String>
        get() {
            return cacheManager.profileDataIds
        }

    val contentEditConfiguration: List<String>
        get() {
            return cacheManager.profileDataNames
        }

    val userRole: UserRoleConfigurationType
        get() {
            val configurationWrapper = cacheManager.userRole
            // An unrecognised or null cached role becomes UNKNOWN.
            return UserRoleConfigurationType.fromValue(configurationWrapper)
        }

    /**
     * True for every role except MEMBER, CHANNEL_CONTRIBUTOR and ANALYST, so UNKNOWN counts as
     * elevated here.
     */
    val isElevatedRole: Boolean
        get() {
            var isElevated = userRole != UserRoleConfigurationType.MEMBER
            isElevated = isElevated && userRole != UserRoleConfigurationType.CHANNEL_CONTRIBUTOR
            isElevated = isElevated && userRole != UserRoleConfigurationType.ANALYST
            return isElevated
        }

    val contributorChannels: List<String>
        get() {

            return cacheManager.profileDataValues
        }

    val isDraftCreatable: Boolean
        get() {
            // Entries are matched against the lowercase constant name, so the cached list must
            // hold "draft" exactly; "Draft" does not match.
            return contentCreateConfiguration
                .contains(PublishConfigurationType.DRAFT.name.toLowerCase())
        }

    val isDraftEditable: Boolean
        get() {
            return contentEditConfiguration.contains(PublishConfigurationType.DRAFT.name.toLowerCase())
        }

    val isArchiveCreatable: Boolean
        get() {
            return contentCreateConfiguration.contains(PublishConfigurationType.ARCHIVE.name.toLowerCase())
        }

    val isArchiveEditable: Boolean
        get() {
            return contentEditConfiguration.contains(PublishConfigurationType.ARCHIVE.name.toLowerCase())
        }

    /**
     * For example, SHARE is enabled only when the tag list contains "share".
     */
    fun isContentTypeEnabled(configurationType: PublishConfigurationType): Boolean {
        return contentSettingConfiguration.contains(configurationType.name.toLowerCase())
    }
}
