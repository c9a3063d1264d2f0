/*
 * Empty public class with no fields, methods or state.
 */
package ad.report.view;

public
class ReasonScreenPlaceholder {
}
