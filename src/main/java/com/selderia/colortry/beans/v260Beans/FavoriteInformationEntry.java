/*
 * Serializable wrapper for the user's saved knowledge-base entries.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;
import java.util.List;

public class FavoriteInformationEntry implements Serializable{
  public List<MakeupRepositoryEntity> repositoryEntityList; //知识库 收藏
}
