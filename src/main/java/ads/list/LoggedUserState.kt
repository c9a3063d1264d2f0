/*
 * Immutable UserState holding five values, with value-based equality. equals, hashCode and
 * toString all read the same five fields, so two instances built from equal arguments compare
 * equal and hash alike.
 */
package ads.list

import util.HashUtils

class LoggedUserState(collectionType: Int, availabilitySelected: Boolean, collectionName: String?, selectedCollectionEmpty: Boolean, listingsAvailableOnDb: Boolean) : UserState {
    val collectionType: Int
    val availabilitySelected: Boolean
    val collectionName: String?
    val selectedCollectionEmpty: Boolean
    val listingsAvailableOnDb: Boolean
    /**
     * The constructor parameters are plain parameters, not properties, so each field is assigned
     * here exactly once.
     */
    init {
        this.collectionType = collectionType
        this.availabilitySelected = availabilitySelected
        this.collectionName = collectionName
        this.selectedCollectionEmpty = selectedCollectionEmpty
        this.listingsAvailableOnDb = listingsAvailableOnDb
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another LoggedUserState can be equal; a different UserState with the same values is
        // not.
        if (other !is LoggedUserState) return false
        if (collectionType != other.collectionType) return false
        if (this.availabilitySelected != other.availabilitySelected) return false
        if (collectionName != other.collectionName) return false
        if (this.selectedCollectionEmpty != other.selectedCollectionEmpty) return false
        return this.listingsAvailableOnDb == other.listingsAvailableOnDb
    }
    override fun hashCode(): Int {
        // Int.hashCode() returns the value itself, so a collectionType of 2 enters as 62. A null
        // collectionName adds 0 on the next line.
        var result: Int = HashUtils.combine(collectionType.hashCode() * 31, 31, availabilitySelected)
        result = HashUtils.combine((result + (collectionName?.hashCode() ?: 0)) * 31, 31, selectedCollectionEmpty)
        return result + listingsAvailableOnDb.hashCode()
    }
    override fun toString(): String {
        // The text starts with LoggedUser, not with the class name.
        val sb: StringBuilder = StringBuilder("LoggedUser(collectionType=")
        sb.append(collectionType)
        sb.append(", availabilitySelected=")
        sb.append(availabilitySelected)
        sb.append(", collectionName=")
        sb.append(collectionName)
        sb.append(", selectedCollectionEmpty=")
        sb.append(selectedCollectionEmpty)
        sb.append(", listingsAvailableOnDb=")
        sb.append(listingsAvailableOnDb)
        sb.append(")")
        return sb.toString()
    }
}
