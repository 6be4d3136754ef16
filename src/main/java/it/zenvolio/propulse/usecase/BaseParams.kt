/*
 * Empty abstract parent extended by the parameter classes of use cases.
 */
package it.zenvolio.propulse.usecase

abstract class BaseParams
