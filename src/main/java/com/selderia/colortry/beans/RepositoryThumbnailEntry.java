/*
 * Serializable image address stored together with its int width and height.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class RepositoryThumbnailEntry implements Serializable{

		public String image;
		public int width;
		public int height;
}
