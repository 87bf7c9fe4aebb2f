package jalmevik.bloodpressureapp.bpmonitor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.knowledge.KnowledgeTopic;
import app.locale.Languages;
import jalmevik.bloodpressureapp.bpmonitor.R;
import jalmevik.bloodpressureapp.bpmonitor.activity.KnowledgeDetailActivity;
import jalmevik.bloodpressureapp.bpmonitor.activity.MainActivity;

/**
 * Job 9: the main screen's knowledge tab shows its tabs and cards; a card and the tip each open an article laid
 * out in KnowledgeTopic's order; the text switch and Back work. Issue 21: on a screen 400 px wide or more
 * (320dp at hdpi is 480 px) an article shows the network's native banner in its ad container.
 */
@RunWith(RobolectricTestRunner.class)
public class KnowledgeJobTest {

  /**
   * Runs only the tasks already due, without advancing the clock.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Builds the article from the next started intent, checks that it targets the detail screen, and
   * checks which topic it opened.
   */
  private static KnowledgeDetailActivity open(KnowledgeTopic expected) {
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(KnowledgeDetailActivity.class.getName(), intent.getComponent().getClassName());
    KnowledgeDetailActivity detail = Robolectric.buildActivity(KnowledgeDetailActivity.class, intent).setup().get();
    idle();
    assertEquals(expected, detail.currentKnowledge);
    return detail;
  }

  /**
   * The position is a child index in the article's list, so it holds only for rows laid out.
   */
  private static View row(KnowledgeDetailActivity detail, int position, int id) {
    RecyclerView list = detail.findViewById(R.id.rv_knowledge_detail);
    return list.getChildAt(position).findViewById(id);
  }

  /** The text of an article row, which must show the view of the given id. */
  private static String text(KnowledgeDetailActivity detail, int position, int id) {
    TextView view = (TextView) row(detail, position, id);
    assertEquals(View.VISIBLE, view.getVisibility());
    return view.getText().toString();
  }

  @Test
  @Config(qualifiers = "hdpi")
  public void tabsCardsAndTwoArticles() {
    // "page" 2 opens the main screen on the knowledge tab.
    Activity main = Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("page", 2)).setup().get();
    idle();
    RecyclerView tabs = main.findViewById(R.id.rv_knowledge_tab);
    ViewPager2 pages = main.findViewById(R.id.vp2_knowledge);
    // 8 tabs, one pager page for each.
    assertEquals(8, tabs.getChildCount());
    assertEquals("Tab 1", ((TextView) tabs.getChildAt(0).findViewById(R.id.tv_knowledge_tab)).getText().toString());
    assertEquals(8, pages.getAdapter().getItemCount());

    // Tab 2 turns the pager to its page of 9 cards, the first KNOWLEDGE_3.
    tabs.getChildAt(1).performClick();
    assertEquals(1, pages.getCurrentItem());
    // The pager's child 0 is its inner RecyclerView; child 1 there is page 1 only while pages 0
    // and 1 are both laid out.
    RecyclerView page = ((RecyclerView) pages.getChildAt(0)).getChildAt(1).findViewById(R.id.rv_knowledge_page);
    assertEquals(9, page.getChildCount());
    // The card's intent stays queued; it is opened further on, after the Tab 3 checks.
    page.getChildAt(0).performClick();

    // With the tip showing, Tab 3's page of 5 cards, the first KNOWLEDGE_6, stays once the looper has run.
    tabs.getChildAt(2).performClick();
    idle();
    assertEquals(2, pages.getCurrentItem());
    // After the pager moves, child indices no longer match pages, so the holder is found by
    // adapter position.
    page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rv_knowledge_page);
    assertEquals("Knowledge 6", ((TextView) page.getChildAt(0).findViewById(R.id.tv_knowledge)).getText().toString());

    // The title, then each part and a gap; part 3 is a heading, part 8 a subheading.
    KnowledgeDetailActivity detail = open(KnowledgeTopic.KNOWLEDGE_3);
    // At hdpi the screen is 480 px wide, over the 400 px needed, so the banner is placed and laid
    // out.
    ViewGroup banner = detail.findViewById(R.id.banner_layout);
    assertEquals(1, banner.getChildCount());
    assertTrue(banner.getHeight() > 0);
    // Title at row 0, then each part n at row 2n-1 with a gap row after it: part 3 at row 5, part
    // 8 at row 15.
    assertEquals("Knowledge 3", text(detail, 0, R.id.tv_knowledge_detail_title));
    assertEquals("Knowledge 3, part 1", text(detail, 1, R.id.tv_knowledge_detail_body));
    assertEquals("Knowledge 3, part 3", text(detail, 5, R.id.tv_knowledge_detail_heading));
    assertEquals("Knowledge 3, part 8", text(detail, 15, R.id.tv_knowledge_detail_subheading));
    detail.onBackPressed();
    assertTrue(detail.isFinishing());

    // In a language the app does not offer, the tip's article opens with the switch to English.
    Languages.currentLocale = new Locale("th");
    main.findViewById(R.id.cl_tip).performClick();
    detail = open(KnowledgeTopic.KNOWLEDGE_16);
    // Choosing English clears translated and shows the card that turns the translation back on.
    row(detail, 1, R.id.cv_knowledge_tip_english).performClick();
    assertFalse(detail.translated);
    assertEquals(View.VISIBLE, row(detail, 1, R.id.cv_knowledge_tip_translate).getVisibility());
    assertEquals("Knowledge 16, part 2", text(detail, 5, R.id.tv_knowledge_detail_heading));
    row(detail, 1, R.id.cv_knowledge_tip_translate).performClick();
    assertTrue(detail.translated);
    detail.onBackPressed();
    assertTrue(detail.isFinishing());
  }
}
