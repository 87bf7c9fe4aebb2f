/*
 * Opens the detail screen for a knowledge topic when its card view is clicked. When the adapter's
 * showSelected flag is on, it first logs a select-content event. The adapter and topic are
 * captured at construction, and the view passed in is only null-checked.
 */
package app.ui.listeners;

import android.view.View;

import app.knowledge.KnowledgeTopic;

import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;
import jalmevik.bloodpressureapp.bpmonitor.utils.adapters.KnowledgeCardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analytics.EventLogger;

/**
 * 知识卡片点击处理器。
 * <p>点击知识条目时跳转到 {@link KnowledgeDetailActivity} 查看详情。
 * 若 showSelected 为 true，同时记录 "home_know_click" 事件。
 */
public final class KnowledgeCardClickHandler extends Lambda implements Function1 {
    public final KnowledgeCardAdapter adapter;
    public final KnowledgeTopic item;

    public KnowledgeCardClickHandler(KnowledgeCardAdapter knowledgeCardAdapter, KnowledgeTopic knowledgeTopicData) {
        super(1);
        this.adapter = knowledgeCardAdapter;
        this.item = knowledgeTopicData;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        Intrinsics.checkNotNullParameter(it, "it");

        KnowledgeCardAdapter knowledgeCardAdapter = this.adapter;
        if (knowledgeCardAdapter.showSelected) {
            // The logged id is the topic's ordinal plus one, so the first topic is reported as
            // "1". The value shifts if KnowledgeTopic is reordered.
            EventLogger.logSelectContent(knowledgeCardAdapter.context, "home_know_click", String.valueOf(item.ordinal() + 1));
        }
        KnowledgeDetailActivity.companion.launch(this.adapter.context, this.item, null);

        return Unit.INSTANCE;
    }
}
