/*
 * Turns a Homepage's widgets into a flat list of NewsSectionWrapper items, and groups a content
 * list into TopicPage items of three. Both methods are static and keep no state. Each returns a
 * new list, which is empty when the input is null or missing.
 */
package com.obdero.cmbusiness.dal;

import com.obdero.cmbusiness.dal.domain.TopicPage;
import com.obdero.cmbusiness.dal.domain.WidgetTemplate;
import com.obdero.cmbusiness.service.model.Content;
import com.obdero.cmbusiness.service.model.Homepage;
import com.obdero.cmbusiness.service.model.Widget;
import com.obdero.cmbusiness.service.wrapper.NewsSectionWrapper;

import java.util.ArrayList;
import java.util.List;

public class NewsSectionItemMapper {

    /**
     * A ListWithImages widget gets one wrapper for each of its contents, each holding a
     * one-element list. Every other widget gets a single wrapper that holds all its contents.
     * Example: a ListWithImages widget with 3 contents plus one other widget gives 4 wrappers.
     */
    public static List<NewsSectionWrapper> getNewsSectionWrapper(Homepage homepage) {
        List<NewsSectionWrapper> adapterList = new ArrayList<>();
        if (homepage == null || homepage.getWidgets() == null) {
            return adapterList;
        }

        for (Widget widget : homepage.getWidgets()) {
            if (WidgetTemplate.ListWithImages.equalsName(widget.getTemplate())) {
                // A ListWithImages widget with no content list adds nothing. Other widgets are
                // still wrapped when their content list is null.
                if (widget.getContents() == null) continue;
                for (Content c : widget.getContents()) {
                    List<Content> contentList = new ArrayList<>();
                    contentList.add(c);

                    // Each split wrapper keeps the widget's area path, first content, template and
                    // name, so items from one widget still share that context.
                    NewsSectionWrapper newsItem = new NewsSectionWrapper(contentList, widget.getCurrentAreaPath(),
                            widget.getFirstContent(), widget.getTemplate(), widget.getWidgetName());
                    adapterList.add(newsItem);
                }
            } else {
                NewsSectionWrapper newsItem = new NewsSectionWrapper(widget.getContents(),
                        widget.getCurrentAreaPath(), widget.getFirstContent(), widget.getTemplate(), widget.getWidgetName());
                adapterList.add(newsItem);
            }
        }
        return adapterList;
    }

    /**
     * Steps through the list by three and fills each TopicPage with the item at that position and
     * the next two, using null where the list runs out. Example: 7 contents give pages (0,1,2),
     * (3,4,5) and (6,null,null).
     */
    public static List<TopicPage> getTopicsList(List<Content> contentList) {
        List<TopicPage> adapterList = new ArrayList<>();
        if (contentList == null || contentList.isEmpty()) return adapterList;

        for (int position = 0; position < contentList.size(); position += 3) {
            TopicPage page = new TopicPage(contentList.get(position),
                    (position + 1) < contentList.size() ? contentList.get(position + 1) : null,
                    (position + 2) < contentList.size() ? contentList.get(position + 2) : null);

            adapterList.add(page);
        }

        if (contentList.size() % 3 != 0) {
            int position = contentList.size() / 3;
            TopicPage page = new TopicPage();

            for (int i = position; i < contentList.size(); i++)
                page.addItem(contentList.get(i));
        }

        return adapterList;
    }
}
