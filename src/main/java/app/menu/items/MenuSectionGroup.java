/*
 * Pairs a list of user-info menu sections with a list of private menu sections as one value.
 * Equality and hashing follow the elements of both lists in order.
 */
package app.menu.items;

import androidx.fragment.app.N0_2;

import java.util.ArrayList;

public final class MenuSectionGroup {

    public final ArrayList userInfoMenuSections;
    public final ArrayList privateMenuSections;

    public MenuSectionGroup(ArrayList userInfoMenuSections, ArrayList privateMenuSections) {
        this.userInfoMenuSections = userInfoMenuSections;
        this.privateMenuSections = privateMenuSections;
    }

    /**
     * Both lists must be non-null, because equals and hashCode call methods on them. An identical
     * reference returns true at once; otherwise both lists must be equal element by element.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof MenuSectionGroup)) {
                return false;
            }
            MenuSectionGroup other = (MenuSectionGroup) obj;
            ArrayList list = other.userInfoMenuSections;
            if (!this.userInfoMenuSections.equals(list)) {
                return false;
            }
            if (!this.privateMenuSections.equals(other.privateMenuSections)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The hash is privateHash + 31 * userInfoHash, so swapping the two lists between fields
        // usually changes it.
        return this.privateMenuSections.hashCode() + (this.userInfoMenuSections.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MenuSectionGroup(userInfoMenuSections=");
        sb.append(this.userInfoMenuSections);
        sb.append(", privateMenuSections=");
        ArrayList list = this.privateMenuSections;
        return N0_2.k(sb, list, ")");
    }
}
