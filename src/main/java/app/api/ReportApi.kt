package app.api

/** The error-report service of an ad: its error types and the report itself. */
typealias ReportApi = app.errorreport.ErrorReportApi
