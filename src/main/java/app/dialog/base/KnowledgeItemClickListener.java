/*
 * On an item-child tap, maps the tapped position to a blood pressure stage, opens
 * KnowledgeDetailActivity for topic KNOWLEDGE_1 with that stage, then closes and clears the dialog
 * held in DialogHolder.
 */
package app.dialog.base;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;

import app.knowledge.BloodPressureStage;
import app.knowledge.KnowledgeTopic;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

public final  class KnowledgeItemClickListener 
  implements BaseQuickAdapter.OnItemChildClickListener
{
  public final Context context;

  public KnowledgeItemClickListener(Context context) {
    super();
    this.context = context;
  }

  
    @SuppressWarnings("unused")
  @Override
  public final void onItemChildClick(
      BaseQuickAdapter baseQuickAdapter, View view, int position)
  {
    ArrayList<BloodPressureStage> stages = new ArrayList<>();
    BloodPressureStage[] values = BloodPressureStage.values();
    // Only the first six stages are collected, so position must be 0 to 5; a larger position makes
    // stages.get throw IndexOutOfBoundsException.
    for (int index = 0; index < 6; index++) {
      stages.add(values[index]);
    }

    KnowledgeDetailActivity.companion.launch(context, KnowledgeTopic.KNOWLEDGE_1,

    stages.get(position));

    AlertDialog dialog = DialogHolder.dialog;
    if (dialog != null) {
      dialog.dismiss();
    } 
    DialogHolder.dialog = null;
  }
}
