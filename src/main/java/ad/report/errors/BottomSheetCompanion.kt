package ad.report.errors

/**
 * The class-wide part of the report screens, as Java reads it (`ReportErrorsFragment.Companion`, e.g. in
 * the chip listener): [ReportErrorsFragment]'s companion is one. It holds no state of its own.
 */
open class BottomSheetCompanion
