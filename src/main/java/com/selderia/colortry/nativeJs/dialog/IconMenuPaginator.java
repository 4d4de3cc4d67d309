/*
 * Splits a list of IconMenu entries into pages of up to eight. countPages gives the number of
 * pages, and getPageItems copies out one page by its index. Both methods are static and keep no
 * state.
 */
package com.selderia.colortry.nativeJs.dialog;

import com.selderia.colortry.nativeJs.bean.IconMenu;

import java.util.ArrayList;
import java.util.List;

public class IconMenuPaginator
{

	// Each page holds up to eight icons
	public static int countPages(List<IconMenu> iconMenuList)
	{
		// A null or empty list has no pages.
		if (iconMenuList == null || iconMenuList.size() == 0) return 0;
		// This start value is always replaced by one of the branches below.
		int pageCount = 7;
		// Branches are checked in order, so overlapping bounds go to the first match. For example,
		// 8 items give 1 page, 9 give 2, 17 give 3, 48 give 6, and anything over 56 gives 8.
		if (iconMenuList.size() > 0 && iconMenuList.size() <= 8) pageCount = 1;
		else if (iconMenuList.size() > 7 && iconMenuList.size() <= 16) pageCount = 2;
		else if (iconMenuList.size() > 16 && iconMenuList.size() <= 24) pageCount = 3;
		else if (iconMenuList.size() > 24 && iconMenuList.size() <= 32) pageCount = 4;
		else if (iconMenuList.size() > 32 && iconMenuList.size() <= 40) pageCount = 5;
		else if (iconMenuList.size() > 40 && iconMenuList.size() <= 48) pageCount = 6;
		else if (iconMenuList.size() > 47 && iconMenuList.size() <= 56) pageCount = 7;
		else pageCount = 8;
		return pageCount;
	}

	/**
	 * Returns a new list with the items of page pageIndex, from index pageIndex*8 up to the next
	 * multiple of eight or the end of the list. For indexes 0–6 the list must not be null. Any
	 * other index returns an empty list without reading the list.
	 */
	public static List<IconMenu> getPageItems(List<IconMenu> iconMenuList, int pageIndex)
	{
		List<IconMenu> filterMenuList = new ArrayList<>();
		// Example: with 20 items, page 1 copies indexes 8–15 and page 2 copies 16–19. A page that
		// starts past the end gives an empty list, because the loop stops at the list size.
		switch (pageIndex)
		{
			case 0:
				// Page 0 tests with < 8 while later pages test with <=. For exactly 8 items both
				// branches copy the same indexes, 0–7.
				if (iconMenuList.size() < 8)
					for (int i = 0; i < iconMenuList.size(); i++)filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 0; i < 8; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 1:
				if (iconMenuList.size() <= 16)
					for (int i = 8; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 8; i < 16; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 2:
				if (iconMenuList.size() <= 24)
					for (int i = 16; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 16; i < 24; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 3:
				if (iconMenuList.size() <= 32)
					for (int i = 24; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 24; i < 32; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 4:
				if (iconMenuList.size() <= 40)
					for (int i = 32; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 32; i < 40; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 5:
				if (iconMenuList.size() <= 48)
					for (int i = 40; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 40; i < 48; i++) filterMenuList.add(iconMenuList.get(i));
				break;
			case 6:
				if (iconMenuList.size() <= 56)
					for (int i = 48; i < iconMenuList.size(); i++) filterMenuList.add(iconMenuList.get(i));
				else
					for (int i = 48; i < 56; i++) filterMenuList.add(iconMenuList.get(i));
				break;
		}
		return filterMenuList;
	}
}
