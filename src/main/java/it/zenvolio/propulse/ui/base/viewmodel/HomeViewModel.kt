/*
 * Tracks the selected home page. selectPage updates selectedPage at once and then hands the page
 * to the set use case, while loadSelectedPage runs the get use case with no parameters into
 * pageLoadResult.
 */
package it.zenvolio.propulse.ui.base.viewmodel

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import app.result.ResultLiveData
import it.zenvolio.propulse.entity.HomePage
import it.zenvolio.propulse.usecase.GetSelectedPageUseCase
import it.zenvolio.propulse.usecase.NoParams
import it.zenvolio.propulse.usecase.SetSelectedPageUseCase

class HomeViewModel @Inject constructor(
    private val setSelectedPageUseCase: SetSelectedPageUseCase, private val getSelectedPageUseCase: GetSelectedPageUseCase
) : BaseViewModel() {

    val selectedPage = MutableLiveData<HomePage>()

    private val pageSetResult = ResultLiveData<HomePage>()

    val pageLoadResult = ResultLiveData<HomePage>()

    fun loadSelectedPage() {
        execute(getSelectedPageUseCase.buildObservable(NoParams()), pageLoadResult)
    }

    fun selectPage(page: HomePage) {
        // The value is set before the save runs, so observers see the new page at once, whatever
        // the save's outcome.
        selectedPage.value = page
        val params = SetSelectedPageUseCase.SetSelectedPageParams(selectedPage = page)

        execute(setSelectedPageUseCase.buildObservable(params), pageSetResult)
    }

}
