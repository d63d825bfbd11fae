/*
 * Marks a select clause whose result of type Q is handed to the block.
 */
package selects;

public interface SelectClause1<Q> extends SelectInstance {
}
