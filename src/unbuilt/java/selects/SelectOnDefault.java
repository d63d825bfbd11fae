/*
 * Marks the clause kind that onDefaultClause accepts, such as the clause built for a timeout.
 */
package selects;

public interface SelectOnDefault extends SelectInstance {
}
