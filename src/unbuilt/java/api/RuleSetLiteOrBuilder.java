/*
 * Declares read-only access to RuleLite entries by index, by count, or as one list.
 */
package api;

import java.util.List;

public interface RuleSetLiteOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
    RuleLite getRules(int index);

    int getRulesCount();

    List<RuleLite> getRulesList();
}
