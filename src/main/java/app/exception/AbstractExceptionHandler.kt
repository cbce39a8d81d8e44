package app.exception

import e6.m0_2
import e6.x1_2

/**
 * Joins x1_2 and m0_2 into one supertype with no members of its own.
 */
abstract class AbstractExceptionHandler : x1_2(),m0_2
