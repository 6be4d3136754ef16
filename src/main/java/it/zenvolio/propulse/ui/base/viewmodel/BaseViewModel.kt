package it.zenvolio.propulse.ui.base.viewmodel

import app.core.DefaultSchedulerProvider
import app.core.SchedulerProvider
import app.core.ui.viewmodel.CoreViewModel

/**
 * The default provider is used unless a subclass passes another scheduler provider.
 */
abstract class BaseViewModel(schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()) :
    CoreViewModel(schedulerProvider)
