/*
 * Supplies the sixteen knowledge topics with their cover image, title and body text resource IDs,
 * and turns a topic's body text into a list of styled pieces for display. formatContent loads the
 * body string, splits it into paragraphs at blank lines and numbers them from 1. It then checks
 * each number against per-topic lists of headings, subheadings, bullet points and specially
 * handled paragraphs, and tags every piece with an integer style code. The Companion reached
 * through the companion field groups the topics into the lists shown under each KnowledgeTab.
 */
package app.knowledge;

import android.content.Context;

import jalmevik.bloodpressureapp.bpmonitor.R;

import app.ads.core.AppUtils;
import app.locale.RtlUtils;
import util.date.DateKt;
import kotlin.Pair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Represents individual knowledge topics.
 */
public enum KnowledgeTopic {


    /**
     * Each constant is mapped to its resources by the switches below. A new constant needs a case
     * in getCoverResId, getHeadingIndices, getNameResId and getContentResId, or those methods
     * throw NoWhenBranchMatchedException for it. It also appears under no tab unless
     * getTopicsForTab adds it.
     */
    KNOWLEDGE_1, KNOWLEDGE_2, KNOWLEDGE_3, KNOWLEDGE_4, KNOWLEDGE_5, KNOWLEDGE_6, KNOWLEDGE_7, KNOWLEDGE_8,
    KNOWLEDGE_9, KNOWLEDGE_10, KNOWLEDGE_11, KNOWLEDGE_12, KNOWLEDGE_13, KNOWLEDGE_14, KNOWLEDGE_15, KNOWLEDGE_16;


    /**
     * Holds the single Companion instance; callers reach getTopicsForTab through it rather than
     * through a static method.
     */
    public static final Companion companion = new Companion(null);


    /**
     * Returns the name and content formatted in tags for text formatting.
     *
     * @param context       Context for string retrieval.
     * @param checkTranslation Whether to check for the app translation.
     * @return List of Pairs of tag and value.
     */
    public final List<Pair<Integer, String>> formatContent(Context context, boolean checkTranslation) {
        // Fails at once with an exception naming the parameter if context is null, before any
        // resource lookup.
        Intrinsics.checkNotNullParameter(context, "context");

        // Style codes used in this list: 0 title, 2 heading, 3 subheading, 4 bullet point, 5 body
        // text, 6 marker whose value is "\n", "translate" or "chart".
        List<Pair<Integer, String>> formattedList = new ArrayList<>();
        // The title is added first, so the returned list is never empty and always starts with a
        // code 0 entry.
        formattedList.add(new Pair<>(0, context.getString(getNameResId())));

        String content;

        // Only when the caller asks for the check and AppUtils reports the current locale as
        // unsupported is the content fetched under an English Locale instead of the context's own.
        if (checkTranslation && !AppUtils.isLocaleSupported(RtlUtils.INSTANCE)) { // Falls back to the English text.
            content = DateKt.getLocalizedText(new Locale("en"), getContentResId(), context);
        } else {
            content = context.getString(getContentResId());
            Intrinsics.checkNotNullExpressionValue(content, "context.getString(getContent())");
        }

        // Limit 0 means no limit on the number of pieces. Text without a blank line becomes one
        // paragraph, and empty content gives a single empty paragraph. Paragraph boundaries must
        // line up with the hard-coded numbers below, so editing the string resources can shift
        // every style.
        List<String> splitParagraphs = StringsKt.split(content, new String[]{"\n\n"}, false, 0);
        // These numbers, like those in the three lists that follow, are 1-based paragraph
        // positions in the split content, not list indices.
        List<Integer> headings = getHeadingIndices();

        // Gets the subheading indices.
        List<Integer> subheadings;
        // Only KNOWLEDGE_3, 4, 6, 7, 9 and 10 have subheadings; every other topic gets an empty
        // list, so no paragraph can match.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_3:
                subheadings = CollectionsKt.listOf(new Integer[]{8, 10, 12, 14, 16, 18, 20});
                break;
            case KNOWLEDGE_4:
                subheadings = CollectionsKt.listOf(new Integer[]{6, 8, 10});
                break;
            case KNOWLEDGE_6:
                subheadings = CollectionsKt.listOf(new Integer[]{6, 8, 10, 13, 15});
                break;
            case KNOWLEDGE_7:
                subheadings = CollectionsKt.listOf(new Integer[]{4, 8, 12, 16, 20, 24, 27, 30});
                break;
            case KNOWLEDGE_9:
                subheadings = CollectionsKt.listOf(new Integer[]{4, 7, 11, 13, 15, 19, 21});
                break;
            case KNOWLEDGE_10:
                subheadings = CollectionsKt.listOf(new Integer[]{4, 6, 10, 15, 19, 23});
                break;
            default:
                subheadings = EmptyList.INSTANCE;
        }

        // Gets the bullet points indices.
        List<Integer> bulletPoints;
        // Only KNOWLEDGE_4, 7 and 10 mark bullet points. For KNOWLEDGE_7, paragraphs 5, 6 and 7
        // follow subheading 4.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_4:
                bulletPoints = CollectionsKt.listOf(new Integer[]{12, 13});
                break;
            case KNOWLEDGE_7:
                bulletPoints = CollectionsKt.listOf(new Integer[]{5, 6, 7, 13, 14, 15, 21, 22, 23, 28, 29});
                break;
            case KNOWLEDGE_10:
                bulletPoints = CollectionsKt.listOf(new Integer[]{17, 18, 21, 22, 25, 26});
                break;
            default:
                bulletPoints = EmptyList.INSTANCE;
        }

        // Gets the custom paragraph indices.
        List<Integer> customParagraphs;
        // Paragraph 1 is listed for seven topics so it can carry the translation note. Only
        // KNOWLEDGE_1 also lists paragraph 3, the one followed by the chart marker.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_1:
                customParagraphs = CollectionsKt.listOf(new Integer[]{1, 3});
                break;
            case KNOWLEDGE_2:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            case KNOWLEDGE_8:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            case KNOWLEDGE_9:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            case KNOWLEDGE_14:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            case KNOWLEDGE_15:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            case KNOWLEDGE_16:
                customParagraphs = CollectionsKt.listOf(1);
                break;
            default:
                customParagraphs = EmptyList.INSTANCE;
        }


        // The loop walks paragraphs by index, while the lists above are matched against paraNum,
        // which is index + 1.
        int paragraphCount = splitParagraphs.size();
        for (int index = 0; index < paragraphCount; index++) {
            int paraNum = index + 1;
            // Checks run in a fixed order of heading, subheading, bullet point, custom paragraph,
            // then plain. A number listed in more than one list takes the first style that
            // matches.
            if (headings.contains(paraNum)) { // Stores heading.
                // Example: if paragraph 3 of KNOWLEDGE_4 is "Title\nmore text", this yields (2,
                // "Title"), then (5, "more text"), then the newline marker added after the if
                // chain.
                List<String> splitPara = StringsKt.split((CharSequence) splitParagraphs.get(index), new String[]{"\n"}, false, 0);
                formattedList.add(new Pair<>(2, splitPara.get(0)));
                int splitParaSize = splitPara.size();
                // Lines after the first keep body style 5, so only the paragraph's first line is
                // shown as the heading.
                for (int lineCount = 1; lineCount < splitParaSize; lineCount++) { // In case more than one line for heading.
                    formattedList.add(new Pair<>(5, splitPara.get(lineCount)));
                }
            } else if (subheadings.contains(paraNum)) { // Stores subheading.
                // Same line handling as for headings, with code 3 for the first line.
                List<String> splitPara = StringsKt.split((CharSequence) splitParagraphs.get(index), new String[]{"\n"}, false, 0);
                formattedList.add(new Pair<>(3, splitPara.get(0)));
                int splitParaSize = splitPara.size();
                for (int lineCount = 1; lineCount < splitParaSize; lineCount++) {
                    formattedList.add(new Pair<>(5, splitPara.get(lineCount)));
                }
            } else if (bulletPoints.contains(paraNum)) { // Stores bullet point.
                // Same line handling, with code 4 for the first line; continuation lines are body
                // text, not extra bullets.
                List<String> splitPara = StringsKt.split((CharSequence) splitParagraphs.get(index), new String[]{"\n"}, false, 0);
                formattedList.add(new Pair<>(4, splitPara.get(0)));
                int splitParaSize = splitPara.size();
                for (int lineCount = 1; lineCount < splitParaSize; lineCount++) {
                    formattedList.add(new Pair<>(5, splitPara.get(lineCount)));
                }
            } else if (customParagraphs.contains(paraNum)) { // Stores custom-handled paragraphs (translation note or chart).
                // The "translate" marker and its own newline marker go before paragraph 1 only
                // when AppUtils reports both that no language is set and that the locale is
                // unsupported. Otherwise paragraph 1 falls through to plain body text below.
                if (paraNum == 1 && !AppUtils.isLanguageSet(RtlUtils.INSTANCE) && !AppUtils.isLocaleSupported(RtlUtils.INSTANCE)) { // Appends note regarding translations if default language not set.
                    formattedList.add(new Pair<>(6, "translate"));
                    formattedList.add(new Pair<>(6, "\n"));
                    // The whole paragraph, line breaks included, is added as one body entry here,
                    // unlike the line-by-line split used for headings.
                    formattedList.add(new Pair<>(5, splitParagraphs.get(index)));
                } else if (paraNum == 3) {
                    formattedList.add(new Pair<>(5, splitParagraphs.get(index)));
                    formattedList.add(new Pair<>(6, "chart"));
                } else {
                    // Covers a custom paragraph 1 whose translation-note condition failed; it
                    // renders exactly like a standard paragraph.
                    formattedList.add(new Pair<>(5, splitParagraphs.get(index)));
                }
            } else { // Stores standard paragraph.
                // Unlisted paragraphs keep their inner line breaks inside one code 5 entry.
                formattedList.add(new Pair<>(5, splitParagraphs.get(index)));
            }

            // Append newline marker.
            formattedList.add(new Pair<>(6, "\n"));
        }

        // For n paragraphs the list holds the title plus at least 2n entries, because every
        // paragraph adds its text and a trailing newline marker.
        return formattedList;
    }

    /**
     * Returns the resource ID for the knowledge topic's cover.
     */
    public final int getCoverResId() {
        // Every constant has a case, so the default branch is not reached by any current constant.
        // It throws only if a constant is added without a case here.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_1:
                return R.drawable.img_knowcover_01;
            case KNOWLEDGE_2:
                return R.drawable.img_knowcover_02;
            case KNOWLEDGE_3:
                return R.drawable.img_knowcover_03;
            case KNOWLEDGE_4:
                return R.drawable.img_knowcover_04;
            case KNOWLEDGE_5:
                return R.drawable.img_knowcover_05;
            case KNOWLEDGE_6:
                return R.drawable.img_knowcover_06;
            case KNOWLEDGE_7:
                return R.drawable.img_knowcover_07;
            case KNOWLEDGE_8:
                return R.drawable.img_knowcover_08;
            case KNOWLEDGE_9:
                return R.drawable.img_knowcover_09;
            case KNOWLEDGE_10:
                return R.drawable.img_knowcover_10;
            case KNOWLEDGE_11:
                return R.drawable.img_knowcover_11;
            case KNOWLEDGE_12:
                return R.drawable.img_knowcover_12;
            case KNOWLEDGE_13:
                return R.drawable.img_knowcover_13;
            case KNOWLEDGE_14:
                return R.drawable.img_knowcover_14;
            case KNOWLEDGE_15:
                return R.drawable.img_knowcover_15;
            case KNOWLEDGE_16:
                return R.drawable.img_knowcover_16;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the indices of all paragraphs containing headings.
     */
    public final List<Integer> getHeadingIndices() {
        // Paragraph numbers are 1-based and specific to the current text of each content string.
        // For KNOWLEDGE_3, {3, 6} styles the third and sixth blank-line-separated paragraphs as
        // headings.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_1:
                return CollectionsKt.listOf(new Integer[]{4, 6, 8, 10, 12, 14});
            case KNOWLEDGE_2:
                return CollectionsKt.listOf(new Integer[]{2, 4, 7, 9, 11, 14, 16});
            case KNOWLEDGE_3:
                return CollectionsKt.listOf(new Integer[]{3, 6});
            case KNOWLEDGE_4:
                return CollectionsKt.listOf(new Integer[]{3, 5, 14, 16});
            case KNOWLEDGE_5:
                return CollectionsKt.listOf(new Integer[]{2, 5, 10, 13});
            case KNOWLEDGE_6:
                return CollectionsKt.listOf(new Integer[]{2, 4, 12});
            case KNOWLEDGE_7:
                return CollectionsKt.listOf(new Integer[]{2, 10, 18, 26});
            case KNOWLEDGE_8:
                return CollectionsKt.listOf(new Integer[]{2, 6, 10, 14, 18, 21});
            case KNOWLEDGE_9:
                return CollectionsKt.listOf(new Integer[]{2, 9, 17});
            case KNOWLEDGE_10:
                return CollectionsKt.listOf(new Integer[]{2, 13});
            case KNOWLEDGE_11:
                return CollectionsKt.listOf(new Integer[]{2, 4, 6, 8});
            case KNOWLEDGE_12:
                return CollectionsKt.listOf(new Integer[]{4, 6, 8, 10, 13});
            case KNOWLEDGE_13:
                return CollectionsKt.listOf(new Integer[]{2, 3, 5, 7, 9, 11, 13, 15, 17});
            case KNOWLEDGE_14:
                return CollectionsKt.listOf(new Integer[]{2, 4, 6, 9});
            case KNOWLEDGE_15:
                return CollectionsKt.listOf(new Integer[]{2, 4, 6, 8});
            case KNOWLEDGE_16:
                return CollectionsKt.listOf(new Integer[]{2, 7});
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the resource ID for the knowledge topic's title.
     */
    public final int getNameResId() {
        // Resource IDs follow the constant number, with KNOWLEDGE_n mapping to knowledge_name_n.
        // formatContent uses this for its code 0 title entry.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_1:
                return R.string.knowledge_name_1;
            case KNOWLEDGE_2:
                return R.string.knowledge_name_2;
            case KNOWLEDGE_3:
                return R.string.knowledge_name_3;
            case KNOWLEDGE_4:
                return R.string.knowledge_name_4;
            case KNOWLEDGE_5:
                return R.string.knowledge_name_5;
            case KNOWLEDGE_6:
                return R.string.knowledge_name_6;
            case KNOWLEDGE_7:
                return R.string.knowledge_name_7;
            case KNOWLEDGE_8:
                return R.string.knowledge_name_8;
            case KNOWLEDGE_9:
                return R.string.knowledge_name_9;
            case KNOWLEDGE_10:
                return R.string.knowledge_name_10;
            case KNOWLEDGE_11:
                return R.string.knowledge_name_11;
            case KNOWLEDGE_12:
                return R.string.knowledge_name_12;
            case KNOWLEDGE_13:
                return R.string.knowledge_name_13;
            case KNOWLEDGE_14:
                return R.string.knowledge_name_14;
            case KNOWLEDGE_15:
                return R.string.knowledge_name_15;
            case KNOWLEDGE_16:
                return R.string.knowledge_name_16;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns the resource ID for the knowledge topic's content.
     */
    public final int getContentResId() {
        // Mapped the same way as titles. formatContent reads this string in the current locale or,
        // under its translation check, through the English Locale.
        switch (KnowledgeTopic.values()[ordinal()]) {
            case KNOWLEDGE_1:
                return R.string.knowledge_content_1;
            case KNOWLEDGE_2:
                return R.string.knowledge_content_2;
            case KNOWLEDGE_3:
                return R.string.knowledge_content_3;
            case KNOWLEDGE_4:
                return R.string.knowledge_content_4;
            case KNOWLEDGE_5:
                return R.string.knowledge_content_5;
            case KNOWLEDGE_6:
                return R.string.knowledge_content_6;
            case KNOWLEDGE_7:
                return R.string.knowledge_content_7;
            case KNOWLEDGE_8:
                return R.string.knowledge_content_8;
            case KNOWLEDGE_9:
                return R.string.knowledge_content_9;
            case KNOWLEDGE_10:
                return R.string.knowledge_content_10;
            case KNOWLEDGE_11:
                return R.string.knowledge_content_11;
            case KNOWLEDGE_12:
                return R.string.knowledge_content_12;
            case KNOWLEDGE_13:
                return R.string.knowledge_content_13;
            case KNOWLEDGE_14:
                return R.string.knowledge_content_14;
            case KNOWLEDGE_15:
                return R.string.knowledge_content_15;
            case KNOWLEDGE_16:
                return R.string.knowledge_content_16;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }


    /**
     * Represents helper methods for constructing a knowledge topics list format.
     */
    public static final class Companion {

        /**
         * The marker argument is ignored; the enum's own initializer passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            // No-op
        }

        /**
         * Returns a list of all [KnowledgeTopic]s for a given [KnowledgeTab].
         *
         * @param tab {@see KnowledgeTab}.
         */
        public final List<KnowledgeTopic> getTopicsForTab(KnowledgeTab tab) {
            // Fails with an exception naming the parameter if tab is null.
            Intrinsics.checkNotNullParameter(tab, "tab");

            // A new mutable list is built on every call, so callers may change it without
            // affecting later results.
            List<KnowledgeTopic> topics = new ArrayList<>();
            // Each of the nine tabs has a case, so no tab returns an empty list. A topic may
            // appear under several tabs, and the order added here is the order returned. TAB_1
            // returns all sixteen topics in enum order.
            switch (KnowledgeTab.values()[tab.ordinal()]) {
                case TAB_1:
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_2);
                    topics.add(KNOWLEDGE_3);
                    topics.add(KNOWLEDGE_4);
                    topics.add(KNOWLEDGE_5);
                    topics.add(KNOWLEDGE_6);
                    topics.add(KNOWLEDGE_7);
                    topics.add(KNOWLEDGE_8);
                    topics.add(KNOWLEDGE_9);
                    topics.add(KNOWLEDGE_10);
                    topics.add(KNOWLEDGE_11);
                    topics.add(KNOWLEDGE_12);
                    topics.add(KNOWLEDGE_13);
                    topics.add(KNOWLEDGE_14);
                    topics.add(KNOWLEDGE_15);
                    topics.add(KNOWLEDGE_16);
                    break;
                case TAB_2:
                    topics.add(KNOWLEDGE_3);
                    topics.add(KNOWLEDGE_4);
                    topics.add(KNOWLEDGE_5);
                    topics.add(KNOWLEDGE_7);
                    topics.add(KNOWLEDGE_8);
                    topics.add(KNOWLEDGE_9);
                    topics.add(KNOWLEDGE_14);
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_2);
                    break;
                case TAB_3:
                    topics.add(KNOWLEDGE_6);
                    topics.add(KNOWLEDGE_10);
                    topics.add(KNOWLEDGE_15);
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_2);
                    break;
                case TAB_4:
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_11);
                    topics.add(KNOWLEDGE_12);
                    topics.add(KNOWLEDGE_13);
                    topics.add(KNOWLEDGE_10);
                    topics.add(KNOWLEDGE_16);
                    break;
                case TAB_5:
                    topics.add(KNOWLEDGE_3);
                    topics.add(KNOWLEDGE_4);
                    topics.add(KNOWLEDGE_6);
                    break;
                case TAB_6:
                    topics.add(KNOWLEDGE_7);
                    topics.add(KNOWLEDGE_8);
                    topics.add(KNOWLEDGE_9);
                    topics.add(KNOWLEDGE_10);
                    topics.add(KNOWLEDGE_11);
                    topics.add(KNOWLEDGE_12);
                    topics.add(KNOWLEDGE_13);
                    break;
                case TAB_7:
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_10);
                    break;
                case TAB_8:
                    topics.add(KNOWLEDGE_14);
                    topics.add(KNOWLEDGE_15);
                    break;
                case TAB_OTHER:
                    topics.add(KNOWLEDGE_1);
                    topics.add(KNOWLEDGE_2);
                    topics.add(KNOWLEDGE_8);
                    topics.add(KNOWLEDGE_9);
                    topics.add(KNOWLEDGE_14);
                    topics.add(KNOWLEDGE_15);
                    topics.add(KNOWLEDGE_16);
                    break;
            }

            // A tab constant added without a case here would fall through the switch and return an
            // empty list rather than throw.
            return topics;
        }
    }
}
