/*
 * Runtime-retained javax.inject qualifiers. Each one marks one binding among several of the same
 * type. An injection point receives the binding whose qualifier it carries, so the providing side
 * and the consuming side must use the same annotation.
 */
package com.pritarel.tma.base.annotations

import javax.inject.Qualifier

/** Qualifiers that tell the app's String settings apart in the dependency graph. */
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class ApiInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class ClientIdInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class AnonymousClientIdInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class AnonymousSecretInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class AnonymousGrantTypeInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class AuthGrantTypeInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class DatabaseInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class PreferencesInfo
@Qualifier @Retention(AnnotationRetention.RUNTIME) annotation class AppVersionName
