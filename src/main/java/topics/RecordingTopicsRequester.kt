/*
 * Topics fetcher whose only change is buildRequest: the inherited fetchTopics passes every request
 * through it, so the platform call receives the androidx request's observation flag instead of the
 * builder default.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as MaTopicsRequest

/**
 * [TopicsFetcher] whose request carries the caller's `shouldRecordObservation` flag.
 */
class RecordingTopicsRequester(
    manager: TopicsManager,
    val mode: Int,
) : TopicsFetcher(manager) {

    override fun buildRequest(request: MaTopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder()
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
}
