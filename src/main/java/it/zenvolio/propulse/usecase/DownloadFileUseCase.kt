/*
 * Downloads a file for the stored login and emits the Boolean that FileRepository.downloadFile
 * returns.
 */
package it.zenvolio.propulse.usecase

import app.SchedulerProvider
import app.usecase.UseCase
import io.reactivex.Observable
import it.zenvolio.propulse.repository.FileRepository
import it.zenvolio.propulse.repository.UserService
import javax.inject.Inject

class DownloadFileUseCase @Inject constructor(

        private val schedulerProvider: SchedulerProvider,
        private val authRepository: UserService,
        val fileRepository: FileRepository

) : UseCase<NoParams, Boolean>(schedulerProvider) {

    /**
     * getCurrentLogin supplies both the tenant and the bearer from one Login, so both values
     * match. If the login lookup fails, the stream errors and downloadFile is never called.
     */
    override fun buildObservable(params: NoParams): Observable<Boolean> {
        // The file belongs to the tenant of the stored login.
        return authRepository.getCurrentLogin()
                .flatMap { fileRepository.downloadFile(it.tenantInfo.tenant, it.bearer) }
    }

}
