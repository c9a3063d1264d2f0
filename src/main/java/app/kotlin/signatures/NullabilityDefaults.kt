package app.kotlin.signatures

import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationsStatus
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

/*
 * kotlin-reflect's nullability annotation settings, under the shrunk names the app's report level
 * function reads them by (the app was built against a shrunk copy of kotlin-reflect, and the
 * library keeps its default table private).
 */

private val statesCompanion: NullabilityAnnotationStates.Companion = NullabilityAnnotationStates.Companion

private val statusCompanion: JavaNullabilityAnnotationsStatus.Companion = JavaNullabilityAnnotationsStatus.Companion

/** No annotation configured: every lookup gives null. */
internal val emptyNullabilityAnnotationStates: NullabilityAnnotationStates<*>
    get() = statesCompanion.getEMPTY()

/** Reported as a warning until it is set otherwise; no later level. */
private val warnOnly = JavaNullabilityAnnotationsStatus(ReportLevel.WARN, null, ReportLevel.WARN)

/**
 * The default status of each nullability annotation package (or annotation) that the compiler
 * knows, as kotlin-reflect 2.2 sets them: most are strict from the start; the JSpecify, RxJava 3
 * and Jakarta ones warn before the Kotlin version given and are strict from it.
 */
internal val defaultNullabilityAnnotationSettings: NullabilityAnnotationStates<JavaNullabilityAnnotationsStatus> =
    NullabilityAnnotationStatesImpl(
        mapOf(
            FqName("org.jetbrains.annotations") to statusCompanion.getDEFAULT(),
            FqName("androidx.annotation") to statusCompanion.getDEFAULT(),
            FqName("android.support.annotation") to statusCompanion.getDEFAULT(),
            FqName("android.annotation") to statusCompanion.getDEFAULT(),
            FqName("com.android.annotations") to statusCompanion.getDEFAULT(),
            FqName("org.eclipse.jdt.annotation") to statusCompanion.getDEFAULT(),
            FqName("org.checkerframework.checker.nullness.qual") to statusCompanion.getDEFAULT(),
            FqName("org.checkerframework.checker.nullness.compatqual") to statusCompanion.getDEFAULT(),
            FqName("javax.annotation") to statusCompanion.getDEFAULT(),
            FqName("edu.umd.cs.findbugs.annotations") to statusCompanion.getDEFAULT(),
            FqName("io.reactivex.annotations") to statusCompanion.getDEFAULT(),
            FqName("androidx.annotation.RecentlyNullable") to warnOnly,
            FqName("androidx.annotation.RecentlyNonNull") to warnOnly,
            FqName("lombok") to statusCompanion.getDEFAULT(),
            FqName("org.jspecify.nullness") to
                JavaNullabilityAnnotationsStatus(ReportLevel.WARN, KotlinVersion(2, 1), ReportLevel.STRICT),
            FqName("org.jspecify.annotations") to
                JavaNullabilityAnnotationsStatus(ReportLevel.WARN, KotlinVersion(2, 1), ReportLevel.STRICT),
            FqName("io.reactivex.rxjava3.annotations") to
                JavaNullabilityAnnotationsStatus(ReportLevel.WARN, KotlinVersion(1, 8), ReportLevel.STRICT),
            FqName("jakarta.annotation") to
                JavaNullabilityAnnotationsStatus(ReportLevel.WARN, KotlinVersion(2, 4), ReportLevel.STRICT),
        )
    )

/** The lookup of these states: the value set for an annotation's name, or null. */
internal val <T> NullabilityAnnotationStates<T>.c: (FqName) -> T?
    get() = { fqName -> get(fqName) }

/** The level reported before [b], the version the status changes at. */
internal val JavaNullabilityAnnotationsStatus.a: ReportLevel
    get() = reportLevelBefore

/** The Kotlin version from which [c] is reported; null when the level never changes. */
internal val JavaNullabilityAnnotationsStatus.b: KotlinVersion?
    get() = sinceVersion

/** The level reported from [b] on. */
internal val JavaNullabilityAnnotationsStatus.c: ReportLevel
    get() = reportLevelAfter

/** This version as one comparable number, major, minor and patch in its bytes (1.7.20 is 0x010714). */
internal val KotlinVersion.d: Int
    get() = (major shl 16) + (minor shl 8) + patch
