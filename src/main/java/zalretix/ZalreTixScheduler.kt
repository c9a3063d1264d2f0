package zalretix

typealias ZalreTixScheduler = androidx.sqlite.db.SupportSQLiteOpenHelper
