package it.zenvolio.propulse.usecase

/**
 * Params of the use cases that take no input.
 */
class NoParams : BaseParams()
