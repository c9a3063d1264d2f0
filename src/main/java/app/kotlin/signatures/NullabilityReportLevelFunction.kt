/*
 * Resolves the report level for a nullability annotation name, first from
 * emptyNullabilityAnnotationStates and then from the defaults checked against a fixed version
 * 1.7.20. The class is a function reference with one shared instance, REPORT_LEVEL_GETTER, so it
 * can be passed wherever a Function1 from FqName is taken.
 */
package app.kotlin.signatures

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationSettingsKt
import kotlin.reflect.jvm.internal.impl.load.java.JavaNullabilityAnnotationsStatus
import kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStates
import kotlin.reflect.jvm.internal.impl.load.java.ReportLevel
import kotlin.reflect.jvm.internal.impl.name.FqName

class NullabilityReportLevelFunction(
    bound: Int, owner: Class<*>,
    name: String, signature: String, flags: Int
) : FunctionReferenceImpl(bound, owner, name, signature, flags),
    Function1<FqName, Any?> {
    override fun invoke(fqName: FqName): ReportLevel {
        val configuredReportLevels = emptyNullabilityAnnotationStates
        val version = KotlinVersion(1, 7, 20)
        // A configured level wins outright, and the defaults are consulted only when this lookup
        // gives null.
        val level = configuredReportLevels.c.invoke(fqName) as ReportLevel?
        if (level != null) {
            return level
        }
        val defaultStates = defaultNullabilityAnnotationSettings
        val status = defaultStates.c.invoke(fqName) as JavaNullabilityAnnotationsStatus?
            ?: return ReportLevel.IGNORE
        // Statuses that apply from a version up to the current one use their later report level.
        val statusVersion = status.b
        // For example, a status version whose d equals the d of 1.7.20 gives a difference of 0 and
        // returns c, while a larger d returns a.
        if (statusVersion != null && statusVersion.d - version.d <= 0) {
            return status.c
        }
        return status.a
    }

    companion object {
        val REPORT_LEVEL_GETTER = NullabilityReportLevelFunction(
            1,
            JavaNullabilityAnnotationSettingsKt::class.java,
            "getDefaultReportLevelForAnnotation",
            "getDefaultReportLevelForAnnotation(Lorg/jetbrains/kotlin/name/FqName;)Lorg/jetbrains/kotlin/load/java/ReportLevel;",
            1
        )
    }
}
