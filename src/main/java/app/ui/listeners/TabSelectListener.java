/*
 * Callback that receives a newly selected KnowledgeTab from a tab click.
 */
package app.ui.listeners;

public interface TabSelectListener {
    void onSelect(app.knowledge.KnowledgeTab tab);
}
