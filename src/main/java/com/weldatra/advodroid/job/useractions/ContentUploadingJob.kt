/*
 * Declares an empty marker interface for content uploading jobs, with no members.
 */
package com.weldatra.advodroid.job.useractions

interface ContentUploadingJob
