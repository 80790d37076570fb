/*
 * Custom Dagger scope annotation, kept only in source, that marks the application component.
 */
package ir.tortarex.chabokdriver.dagger

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
@Scope
annotation class ChabokDriverApplicationScope
