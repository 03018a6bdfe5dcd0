/*
 * Contract for building the list of share targets, ordering it, adding one target and trimming it
 * to its first two entries.
 */
package com.prinetro.frames.photo.features.editor.common.services.share.helpers;

import java.util.List;

public interface GetShareElementsHelper {
  List<ShareItem> buildItems();

  void sortShareItem(List<ShareItem> shareItems);

  void addItem(List<ShareItem> shareItems, int id, String appId, String iconUrl, String title, String event);

  List<ShareItem> saveOnlyFirstTwoItems(List<ShareItem> shareItems);
}
