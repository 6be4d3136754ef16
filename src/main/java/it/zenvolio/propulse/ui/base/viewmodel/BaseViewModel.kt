/*
 * Supplies a default scheduler provider so subclasses can pass no scheduler argument to the core
 * base view model.
 */
package it.zenvolio.propulse.ui.base.viewmodel

import app.core.DefaultSchedulerProvider
import app.SchedulerProvider

abstract class BaseViewModel(schedulerProvider: SchedulerProvider = DefaultSchedulerProvider()) :
    app.viewmodel.BaseViewModel(schedulerProvider)
