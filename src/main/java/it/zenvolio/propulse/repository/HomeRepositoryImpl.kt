/*
 * Keeps the selected home page in memory and passes the map-permission flag to preferences and
 * translation requests to the remote source. Page changes go through a BehaviorSubject, so
 * setHomePage and observeHomePage return the same stream, and a late subscriber gets the latest
 * page at once.
 */
package it.zenvolio.propulse.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import it.zenvolio.propulse.datasource.PreferencesDataSource
import it.zenvolio.propulse.datasource.RemoteDataSource
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.entity.Translation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class HomeRepositoryImpl @Inject constructor(private val preferencesDataSource: PreferencesDataSource,
                         private val remoteDataSource: RemoteDataSource) : BaseRepository(), HomeRepository {

    /**
     * Starts with no value, so observers see nothing until the first setHomePage call; after that,
     * each new subscriber gets the last page straight away.
     */
    private val pageSubject = BehaviorSubject.create<HomePage>()
    private var currentPage = HomePage.MAP;

    override fun setMapPermissionRequested(value: Boolean): Observable<Boolean> =
            preferencesDataSource.setMapPermissionRequested(value)

    override fun setHomePage(page: HomePage): Observable<HomePage> {
        currentPage = page
        pageSubject.onNext(page)
        return pageSubject
    }

    override fun observeHomePage(): Observable<HomePage> {
        return pageSubject
    }

    override fun getTranslations(authToken: String): Observable<Translation> {
        return executeOrRestoreRequest("GET_TRANSLATIONS", remoteDataSource.getTranslation(authToken))
    }

    override fun isMapPermissionRequested(): Observable<Boolean> =
            preferencesDataSource.isMapPermissionRequested()


}
