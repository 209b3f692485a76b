/*
 * A BaseModel subtype that adds no fields or methods of its own.
 */
package code.model;

import code.base.model.BaseModel;

public class DetailsChapter extends BaseModel {
}
