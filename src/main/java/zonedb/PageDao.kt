package zonedb

/** The DAO of the geo database's zones (macro zones), as the sync stores name it. */
typealias PageDao = ad.detail.presenter.RecentDao
