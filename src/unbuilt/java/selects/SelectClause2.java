/*
 * Marks a select clause that takes an argument P and yields Q.
 */
package selects;

public interface SelectClause2<P, Q> extends SelectInstance {
}
