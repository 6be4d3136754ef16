/*
 * Holds one page of notification units, with the total count and default push, web and mail flags,
 * plus a start, end and page window sized by the repository's shared page size.
 */
package it.zenvolio.propulse.entity

import it.zenvolio.propulse.repository.NotificationRepository

data class NotificationsUnitListResponse(
    val entries: List<NotificationsUnit>,
    val totalCount: Int,
    var defaultPushEnabled: Boolean,
    var defaultWebEnabled: Boolean,
    var defaultMailEnabled: Boolean,
    var start: Int = 0,
    var end: Int = NotificationRepository.defaults.pageSize,
    var page: Int = 0
) {
    fun updateEntries(list: List<NotificationsUnit>) =
        NotificationsUnitListResponse(list, totalCount, defaultPushEnabled, defaultWebEnabled, defaultMailEnabled, start, end, page)

    /**
     * Uses integer division, so with 45 entries and a page size of 20 this returns 2.
     */
    fun getPages(): Int = totalCount / NotificationRepository.defaults.pageSize

    /**
     * Changes this instance in place and returns it, so page 2 with a size of 20 gives start 40
     * and end 60.
     */
    fun moveToPage(page: Int): NotificationsUnitListResponse {
        start = (NotificationRepository.defaults.pageSize * page)
        end = ((page + 1) * NotificationRepository.defaults.pageSize)
        this.page = page
        return this
    }

}
