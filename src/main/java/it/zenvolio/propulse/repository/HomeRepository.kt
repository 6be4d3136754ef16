/*
 * Contract for home-screen state: the map-permission flag and the selected HomePage, each set and
 * read back as an Observable, plus translations fetched with an auth token.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.entity.Translation

interface HomeRepository {
    fun setMapPermissionRequested(value: Boolean): Observable<Boolean>
    fun setHomePage(page: HomePage): Observable<HomePage>
    fun observeHomePage(): Observable<HomePage>
    fun getTranslations(authToken: String): Observable<Translation>
    fun isMapPermissionRequested(): Observable<Boolean>
}
