/*
 * Computes one derived value of a Library on demand, chosen by kind. Kinds 0 and 4 return the name
 * unless it is blank, and otherwise the group:artifact string from a new kind 2 supplier. Kinds 2
 * and 6 join group and artifact with colons, and kinds 1 and 5 add the version. Kind 3 and every
 * other kind return the license list.
 */
package license.model;

import app.coroutines.dispatch.StringUtils2;

import collections.ArrayExtensions;
import collections.ListUtils;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier implements Function0 {
    public final int kind;
    public final Library owner;

    public LazyValueSupplier (Library owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Library library = owner;
        switch(this.kind){
            default:
                return !library.getSpdxLicenses().isEmpty() ? library.getSpdxLicenses() : (library.getUnknownLicenses().isEmpty() ? EmptyList.INSTANCE : library.getUnknownLicenses());
            case 6:
            {
                ArrayList parts = new ArrayList();
                // Empty parts are dropped before joining, so group "org.x" with an empty artifact
                // gives "org.x" with no trailing colon. A null part throws on length().
                for (Object part : ArrayExtensions.toList(new String[] { library.getGroupId(), library.getArtifactId() })) {
                    if (((String) part).length() != 0) {
                        parts.add(part);
                    }
                }
                return ListUtils.joinToString(parts, ":", null, null, null, 62);
            }
            case 5:
            {
                ArrayList parts = new ArrayList();
                // For example, group a, artifact b and version 1.0 give a:b:1.0, and an empty
                // version gives a:b.
                for (Object part : ArrayExtensions.toList(new String[] { library.getGroupId(), library.getArtifactId(), library.getVersion() })) {
                    if (((String) part).length() != 0) {
                        parts.add(part);
                    }
                }
                return ListUtils.joinToString(parts, ":", null, null, null, 62);
            }
            case 4:
                // A blank name falls back to the group:artifact string, computed by a supplier
                // built fresh on each call.
                return !StringUtils2.isBlank(library.getName()) ? library.getName() : (String) new LazyValueSupplier(library, 2).invoke();
            case 3:
                return !library.getSpdxLicenses().isEmpty() ? library.getSpdxLicenses() : (library.getUnknownLicenses().isEmpty() ? EmptyList.INSTANCE : library.getUnknownLicenses());
            case 2:
            {
                ArrayList parts = new ArrayList();
                for (Object part : ArrayExtensions.toList(new String[] { library.getGroupId(), library.getArtifactId() })) {
                    if (((String) part).length() != 0) {
                        parts.add(part);
                    }
                }
                return ListUtils.joinToString(parts, ":", null, null, null, 62);
            }
            case 1:
            {
                ArrayList parts = new ArrayList();
                for (Object part : ArrayExtensions.toList(new String[] { library.getGroupId(), library.getArtifactId(), library.getVersion() })) {
                    if (((String) part).length() != 0) {
                        parts.add(part);
                    }
                }
                return ListUtils.joinToString(parts, ":", null, null, null, 62);
            }
            case 0:
                return !StringUtils2.isBlank(library.getName()) ? library.getName() : (String) new LazyValueSupplier(library, 2).invoke();
        }
    }
}
