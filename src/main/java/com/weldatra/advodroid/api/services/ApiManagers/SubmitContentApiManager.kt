/*
 * Builds and sends the HTTP requests that create notes, articles, links, images and videos, update
 * existing content, and change a content item's publication state. Each sending function reads the
 * current program id and picks a URL through buildBaseUrl, buildContentUrl or buildItemUrl. It
 * then assembles a body with buildBaseJson (typed JSON) or buildSubmissionParams (string map for
 * multipart) and hands it to ApiRequest.Builder or a multipart request with the session id and a
 * tag that starts with the URL. Whether a v3 program-contents URL or a v2 submissions URL is hit
 * depends on what the configuration reader reports.
 */
package com.weldatra.advodroid.api.services.ApiManagers

import android.net.Uri

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.weldatra.advodroid.WeldaTraApplication
import com.weldatra.advodroid.StateManager
import com.weldatra.advodroid.api.base.ApiErrorListener
import com.weldatra.advodroid.api.base.ApiRequest
import com.weldatra.advodroid.api.base.ArticleMultipartRequest
import com.weldatra.advodroid.api.base.ServiceInfo
import com.weldatra.advodroid.api.base.VolleyMultipartRequest
import com.weldatra.advodroid.appconfiguration.ConfigurationReader
import com.weldatra.advodroid.appconfiguration.configurationtypes.PublishConfigurationType
import com.weldatra.advodroid.statemanagers.AppStateManger
import com.weldatra.advodroid.submitcontent.SubmitContentType
import com.weldatra.advodroid.submitcontent.model.SubmitContentModel
import com.weldatra.advodroid.util.network.JsonUtil
import com.weldatra.advodroid.util.ui.UIUtil

import java.io.File
import java.util.HashMap

import org.apache.commons.lang3.StringUtils

/**
 * Volley policy shared by the builder-based requests: a 60000 ms timeout and one retry. A backoff
 * multiplier of 1.0 gives the retry 60000 + 60000 × 1.0 = 120000 ms.
 */
internal val retryPolicy: RetryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)

internal fun getCurrentProgramId(): String {
    return AppStateManger.getCurrentProgramId()
}

internal fun getSessionId(): String {
    // The session id is read through the application singleton, so that instance must exist before
    // any request here is built.
    return StateManager.getSessionIdFromContext(
        WeldaTraApplication.getInstance()
    )
}

/**
 * Creates a note with a POST of the base JSON plus color and the NOTE content type. The channels'
 * publish type decides whether it goes to the v3 contents or the v2 submissions endpoint.
 */
fun submitNote(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()
    val serializedUrl = buildBaseUrl(
        programId,
        model.channelIds,
        configurationReader,
        serviceInfo
    )
    // The tag joins URL and description, so two notes with the same text to the same channels
    // share a tag.
    val tag = serializedUrl + model.description
    val json = buildBaseJson(model, getCurrentProgramId())
    json.addProperty("color", model.color)
    json.addProperty(
        "content_type",
        SubmitContentType.NOTE.type
    )

    val builder = ApiRequest.Builder<NetworkResponse>(serializedUrl, Request.Method.POST)
    builder.setBody(JsonUtil.toJson(json))
    builder.setSessionId(getSessionId())
    builder.setListener(listener)
    builder.setErrorListener(errorListener)
    builder.setRetryPolicy(retryPolicy)
    builder.setBasePath(serviceInfo.mV1ApiPath)
    builder.setTag(tag)
    builder.send()
}

/**
 * Creates an article as a multipart upload. Text fields go as string params from
 * buildSubmissionParams, and the image is a File built from model.photoUri. Unlike the
 * builder-based calls, no retry policy is set here.
 */
fun submitArticle(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()
    val serializedUrl = buildBaseUrl(
        programId,
        model.channelIds,
        configurationReader,
        serviceInfo
    )
    val tag = serializedUrl + model.description

    val requestBody = buildSubmissionParams(model, getCurrentProgramId())
    requestBody.put(
        "content_type",
        SubmitContentType.ARTICLE.type
    )

    // Only the URI's path part is used for the File. For example, a URI ending in /pics/a.jpg
    // gives path /pics/a.jpg, and its last segment a.jpg is passed along with the "image" name.
    val imageUri = Uri.parse(model.photoUri)
    val uploadPath = imageUri.path
    val uploadFile = File(uploadPath)

    val request = VolleyMultipartRequest(
        serializedUrl,
        serviceInfo.mV1ApiPath,
        imageUri.lastPathSegment,
        "image",
        getSessionId(),
        tag,
        uploadFile,
        requestBody,
        listener,
        errorListener
    )

    // Volley caching is turned off for this upload, and submit() rather than send() dispatches it.
    request.setShouldCache(false)
    request.submit()
}

fun submitLink(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()
    val serializedUrl = buildBaseUrl(
        programId, model.channelIds, configurationReader,
        serviceInfo
    )
    // Links are tagged by URL plus link address rather than description, because a link may carry
    // no description.
    val tag = serializedUrl + model.linkUrl

    val json = buildBaseJson(model, getCurrentProgramId())

    json.addProperty(
        "url",
        model.linkUrl
    )

    json.addProperty(
        "thumbnail_url",
        model.linkThumbnail
    )

    json.addProperty(
        "content_type",
        SubmitContentType.LINK.type
    )

    val builder = ApiRequest.Builder<NetworkResponse>(serializedUrl, Request.Method.POST)
    builder.setBody(JsonUtil.toJson(json))
    builder.setSessionId(getSessionId())
    builder.setListener(listener)
    builder.setErrorListener(errorListener)
    builder.setRetryPolicy(retryPolicy)
    builder.setTag(tag)
    builder.setBasePath(serviceInfo.mV1ApiPath)
    builder.send()
}

/**
 * Updates an existing article with a PUT multipart request to the content URL built from
 * model.contentId. It passes null for both the file name and the file argument.
 */
fun <T> submitArticleImage(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    mappingClass: Class<T>,
    listener: Response.Listener<T>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()

    // the content id is required as a param.
    val contentId = model.contentId
    val serializedUrl = buildContentUrl(
        programId,
        contentId,
        model.channelIds,
        configurationReader,
        serviceInfo
    )
    val tag = serializedUrl + model.description

    val requestBody = buildSubmissionParams(model, getCurrentProgramId())
    // The device's default width is added as a string to the same param map as the text fields.
    val imageWidth = UIUtil.getDefaultDeviceWidth()
    requestBody["width"] = imageWidth

    val request = ArticleMultipartRequest<T>(
        serializedUrl,
        serviceInfo.mV1ApiPath,
        Request.Method.PUT,
        null,
        "image",
        getSessionId(),
        tag,
        null,
        requestBody,
        listener,
        errorListener
    )

    request.setShouldCache(false)
    request.send()
}

/**
 * Updates existing content with a PUT whose JSON body comes from buildBaseJson and whose response
 * is parsed into mappingClass. Color is added only when the model is a note.
 */
fun <T> submitContentWithMapping(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    mappingClass: Class<T>,
    listener: Response.Listener<T>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()

    // the content id is required as a param.
    val contentId = model.contentId
    val serializedUrl = buildContentUrl(
        programId,
        contentId,
        model.channelIds,
        configurationReader,
        serviceInfo
    )
    // The tag uses the whole model's string form, so requests for differing edits of the same item
    // get different tags.
    val tag = serializedUrl + model.toString()

    val json = buildBaseJson(model, getCurrentProgramId())

    if (model.contentType === SubmitContentType.NOTE) {
        json.addProperty("color", model.color)
    }

    // Width travels in a separate params map passed to the builder, not inside the JSON body.
    val params = HashMap<String, String>()
    val imageWidth = UIUtil.getDefaultDeviceWidth()
    params["width"] = imageWidth

    val requestBuilder = ApiRequest.Builder<T>(serializedUrl, Request.Method.PUT)
    requestBuilder.setBody(JsonUtil.toJson(json))
    requestBuilder.setResponseClass(mappingClass)
    requestBuilder.setParams(params)
    requestBuilder.setSessionId(getSessionId())
    requestBuilder.setListener(listener)
    requestBuilder.setErrorListener(errorListener)
    requestBuilder.setRetryPolicy(retryPolicy)
    requestBuilder.setTag(tag)
    requestBuilder.setBasePath(serviceInfo.mV1ApiPath)
    requestBuilder.send()
}

/**
 * Changes a content item's state by POSTing to the item URL with the state appended as a last path
 * segment. For example, contentId "c1" and state "s" for a non-elevated role give mV2ApiPath +
 * "submissions/c1/s". The body carries only the program id.
 */
fun updatePublicationState(
    contentId: String,
    publicationState: String,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
) {
    val programId = getCurrentProgramId()
    val serializedUrl = buildItemUrl(
        programId,
        contentId,
        configurationReader,
        serviceInfo
    )
    val json = JsonObject()
    json.addProperty("program", getCurrentProgramId())

    val fullUrl = serializedUrl + "/" + publicationState
    // The tag is the full URL plus contentId, so the id appears in it twice.
    val tag = fullUrl + contentId

    val builder = ApiRequest.Builder<NetworkResponse>(fullUrl, Request.Method.POST)
    builder.setBody(JsonUtil.toJson(json))
    builder.setSessionId(getSessionId())
    builder.setListener(listener)
    builder.setErrorListener(errorListener)
    builder.setRetryPolicy(retryPolicy)
    builder.setTag(tag)
    builder.setBasePath(serviceInfo.mV1ApiPath)
    builder.send()
}

/**
 * @param model - may contain content id if update is required or null if create.
 * a map of the params is returned.
 */
fun buildSubmissionParams(
    model: SubmitContentModel,
    programId: String
): MutableMap<String, String> {

    // All values are strings: booleans become "true" or "false", and channel ids are joined with
    // commas (["a","b"] becomes "a,b", an empty list becomes ""). Description is sent under both
    // "description" and "body". A blank title, description or publication state is left out rather
    // than sent empty, while program and the three flags are always present.
    val requestParams = HashMap<String, String>()
    if (StringUtils.isNotBlank(model.title))
        requestParams["title"] = model.title
    if (StringUtils.isNotBlank(model.description)) {
        requestParams["description"] = model.description
        requestParams["body"] = model.description
    }

    requestParams["program"] = programId
    requestParams["content_channel_ids_list"] =
        StringUtils.join(model.channelIds, ",")
    requestParams["is_commentable"] =
        model.enableComments.toString()
    requestParams["is_shareable"] =
        model.enableSharing.toString()
    requestParams["is_translatable"] =
        model.enableTranslation.toString()

    if (StringUtils.isNotBlank(model.publicationState))
        requestParams["publication_state"] =
            model.publicationState

    return requestParams
}

/**
 * Creates image content from already-uploaded image URLs. Each URL becomes a {"url": ...} object
 * in the "images" array, so an empty list sends an empty array. The ApiRequest that send() returns
 * is handed back to the caller.
 */
internal fun submitImages(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    linkUrl: List<String>,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
): ApiRequest<*> {
    val programId = getCurrentProgramId()
    val serializedUrl = buildBaseUrl(
        programId, model.channelIds, configurationReader,
        serviceInfo
    )
    // Unlike notes and articles, image and video requests are tagged by title.
    val tag = serializedUrl + model.title

    val json = buildBaseJson(model, getCurrentProgramId())
    json.addProperty("content_type", "image")

    val imagesObjects = JsonArray()
    for (link in linkUrl) {
        val singleObject = JsonObject()
        singleObject.addProperty("url", link)
        imagesObjects.add(singleObject)
    }
    json.add("images", imagesObjects)

    val builder = ApiRequest.Builder<NetworkResponse>(serializedUrl, Request.Method.POST)
    builder.setBody(JsonUtil.toJson(json))
    builder.setRetryPolicy(retryPolicy)
    builder.setSessionId(getSessionId())
    builder.setListener(listener)
    builder.setErrorListener(errorListener)
    builder.setTag(tag)
    builder.setBasePath(serviceInfo.mV1ApiPath)
    return builder.send()
}

/**
 * Creates video content that refers to an already-uploaded video through uploaded_video_url. Like
 * submitImages, it returns the request from send().
 */
internal fun submitVideo(
    model: SubmitContentModel,
    serviceInfo: ServiceInfo,
    configurationReader: ConfigurationReader,
    linkUrl: String,
    listener: Response.Listener<NetworkResponse>,
    errorListener: ApiErrorListener
): ApiRequest<*> {
    val programId = getCurrentProgramId()
    val serializedUrl = buildBaseUrl(
        programId, model.channelIds, configurationReader,
        serviceInfo
    )
    val tag = serializedUrl + model.title

    val json = buildBaseJson(model, getCurrentProgramId())
    json.addProperty("uploaded_video_url", linkUrl)
    json.addProperty("content_type", "video")

    val builder = ApiRequest.Builder<NetworkResponse>(serializedUrl, Request.Method.POST)
    builder.setBody(JsonUtil.toJson(json))
    builder.setRetryPolicy(retryPolicy)
    builder.setSessionId(getSessionId())
    builder.setListener(listener)
    builder.setErrorListener(errorListener)
    builder.setTag(tag)
    builder.setBasePath(serviceInfo.mV1ApiPath)
    return builder.send()
}

/**
 * @param model - may contain content id if update is required or null if create.
 * a json object of the params is returned.
 */
fun buildBaseJson(model: SubmitContentModel, programId: String): JsonObject {
    // Carries the same fields as buildSubmissionParams but typed: the three flags are JSON
    // booleans, not strings, and there is no "body" key. Callers add content_type and any
    // type-specific fields afterwards.
    val json = JsonObject()
    json.addProperty("program", programId)

    if (StringUtils.isNotBlank(model.title))
        json.addProperty("title", model.title)
    if (StringUtils.isNotBlank(model.description)) {
        json.addProperty(
            "description",
            model.description
        )
    }
    json.addProperty(
        "content_channel_ids_list",
        StringUtils.join(model.channelIds, ",")
    )
    json.addProperty(
        "is_commentable",
        model.enableComments
    )
    json.addProperty(
        "is_shareable",
        model.enableSharing
    )
    json.addProperty(
        "is_translatable",
        model.enableTranslation
    )

    if (StringUtils.isNotBlank(model.publicationState))
        json.addProperty(
            "publication_state",
            model.publicationState
        )
    return json
}

/**
 * Chooses the create endpoint from the publish type the configuration resolves for the given
 * channels. PUBLISH gives mV3ApiPath + "programs/42/contents" for program 42, and any other type
 * gives mV2ApiPath + "submissions".
 */
fun buildBaseUrl(
    programId: String,
    channelIds: List<String>,
    appConfig: ConfigurationReader,
    serviceInfo: ServiceInfo
): String {
    val safeId = channelIds
    val type = appConfig.resolvePublishType(safeId)
    return if (type.equals(PublishConfigurationType.PUBLISH)) {
        StringBuilder(serviceInfo.mV3ApiPath).append("programs")
            .append("/").append(programId).append("/")
            .append("contents").toString()
    } else {
        serviceInfo.mV2ApiPath + "submissions"
    }
}

/**
 * Makes the same choice as buildBaseUrl, then appends "/" plus contentId, giving for example
 * ".../programs/42/contents/c1" or ".../submissions/c1".
 */
fun buildContentUrl(
    programId: String,
    contentId: String,
    channelIds: List<String>,
    appConfig: ConfigurationReader,
    serviceInfo: ServiceInfo
): String {
    val type = appConfig.resolvePublishType(channelIds)
    return if (type.equals(PublishConfigurationType.PUBLISH)) {
        StringBuilder(serviceInfo.mV3ApiPath).append("programs")
            .append("/").append(programId).append("/")
            .append("contents").append("/")
            .append(contentId).toString()
    } else {
        StringBuilder(serviceInfo.mV2ApiPath)
            .append("submissions").append("/")
            .append(contentId).toString()
    }
}

/**
 * Builds the same two URL shapes as buildContentUrl. It picks the v3 form from the configuration's
 * elevated-role flag instead of the channels' publish type, so it takes no channel ids.
 */
fun buildItemUrl(
    programId: String,
    contentId: String,
    appConfig: ConfigurationReader,
    serviceInfo: ServiceInfo
): String {
    val elevatedRole = appConfig.isElevatedRole
    return if (elevatedRole) {
        StringBuilder(serviceInfo.mV3ApiPath).append("programs")
            .append("/").append(programId).append("/")
            .append("contents").append("/")
            .append(contentId).toString()
    } else {
        StringBuilder(serviceInfo.mV2ApiPath)
            .append("submissions").append("/")
            .append(contentId).toString()
    }
}
