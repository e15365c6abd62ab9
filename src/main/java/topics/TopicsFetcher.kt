/*
 * Bridges the androidx topics request and response types to the platform TopicsManager:
 * buildRequest turns the androidx request into a platform one, and fetchTopics issues it, suspends
 * until the callback fires and converts the platform topics back. Subclasses change only how the
 * request is shaped.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.os.OutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as MaTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse as MaTopicsResult
import androidx.privacysandbox.ads.adservices.topics.Topic as MaTopicData
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetches topics from the platform.
 */
abstract class TopicsFetcher(val topicsManager: TopicsManager) {

    /**
     * Shape the request. The base builder sets no options.
     */
    open fun buildRequest(request: MaTopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .build()

    /** Issues a single topics call and waits for it. Throws if the call cannot complete. */
    open suspend fun fetchTopics(request: MaTopicsRequest): MaTopicsResult {
        val platformRequest = buildRequest(request)
        // The executor runs each callback on whatever thread delivers it; onResult resumes with
        // the response, and onError makes fetchTopics throw that exception.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                platformRequest,
                { command -> command.run() },
                object : OutcomeReceiver<GetTopicsResponse, Exception> {
                    override fun onResult(result: GetTopicsResponse) {
                        continuation.resume(result)
                    }

                    override fun onError(error: Exception) {
                        continuation.resumeWithException(error)
                    }
                },
            )
        }
        // Topics are copied field by field in the same order, and an empty platform list gives an
        // empty result.
        return MaTopicsResult(
            response.topics.map { topic ->
                MaTopicData(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId,
                )
            },
        )
    }

}
