/*
 * Converts model objects, string lists and integer sets to and from text columns for Room. Objects
 * and lists go through JsonUtil as JSON, with null mapped to null in both directions. Integer sets
 * use a comma-separated text form instead. Room picks a method by its parameter and return types,
 * so each to/from pair must stay symmetric.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.TypeConverter;

import com.newrelic.com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * A simple, stateless class that converts types to and from their stored string form
 */

public class RoomTypeConverter {

    @TypeConverter
    public String attributesToString(Attributes attributes){
        if(attributes == null) return null;
        return JsonUtil.toJson(attributes);
    }

    @TypeConverter
    public ApiButtonModel stringToApiButtonModel(String json){
        if(json == null) return null;
        return (ApiButtonModel) JsonUtil.fromJson(json, (Type) ApiButtonModel.class);
    }

    @TypeConverter
    public AssistantMessageApiModel stringToAssistantMessageModel(String json){
        if(json == null) return null;
        return (AssistantMessageApiModel) JsonUtil.fromJson(json, (Type) AssistantMessageApiModel.class);
    }

    /**
     * Unlike the JSON converters, null or empty text gives an empty set, not null. Example:
     * "3,1,3," splits to ["3","1","3"] because split drops the trailing empty piece, which gives
     * {1,3}. A piece with spaces, an empty piece as in "1,,2", or a non-numeric piece makes
     * parseInt throw NumberFormatException.
     */
    @TypeConverter
    public HashSet<Integer> stringToIntegerSet(String intString) {
        HashSet<Integer> intArray = new HashSet<>();

        if (intString == null || intString.isEmpty()) {
            return intArray;
        }
        String[] strArra = intString.split(",");
        Integer[] intArr = new Integer[strArra.length];
        for(int i=0; i<strArra.length; i++){
            intArr[i] = Integer.parseInt(strArra[i]);
        }
        intArray.addAll(Arrays.asList(intArr));
        return intArray;
    }

    @TypeConverter
    public List<String> stringToStringList(String json){
        if(json == null) return null;
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime. A plain
        // class literal would lose it to erasure.
        Type listType = new TypeToken<List<String>>(){}.getType();
        return (List<String>) JsonUtil.fromJson(json, listType);
    }

    @TypeConverter
    public AssistantBootStrapItem stringToBootStrapItem(String json){
        if(json == null) return null;
        return (AssistantBootStrapItem) JsonUtil.fromJson(json, (Type) AssistantBootStrapItem.class);
    }

    @TypeConverter
    public Attributes stringToAttributes(String json){
        if(json == null) return null;
        return JsonUtil.fromJson(json, Attributes.class);
    }

    @TypeConverter
    public String stringListToString(List<String> list){
        if(list == null) return null;
        return JsonUtil.toJson((Object) list);
    }

    @TypeConverter
    public String bootStrapItemToString(AssistantBootStrapItem bootStrapItem){
        if(bootStrapItem == null) return null;
        return JsonUtil.toJson(bootStrapItem);
    }

    @TypeConverter
    public String assistantMessageModelToString(AssistantMessageApiModel assistantMessageApiModel){
        if(assistantMessageApiModel == null) return null;
        return JsonUtil.toJson(assistantMessageApiModel);
    }

    @TypeConverter
    public String apiButtonModelToString(ApiButtonModel apiButtonModel){
        if(apiButtonModel == null) return null;
        return JsonUtil.toJson(apiButtonModel);
    }

    @TypeConverter
    public String actionToString(Action action){
        if(action == null) return null;
        return JsonUtil.toJson(action);
    }

    @TypeConverter
    public Action stringToAction(String json){
        if(json == null) return null;
        return (Action) JsonUtil.fromJson(json, (Type) Action.class);
    }

    /**
     * Every element is followed by a comma, so {1,2} becomes "1,2,". An empty set becomes an empty
     * string, which stringToIntegerSet reads back as an empty set. The order follows HashSet
     * iteration, not insertion.
     */
    @TypeConverter
    public String integerSetToString(HashSet<Integer> intSet) {
        StringBuilder intString = new StringBuilder();
        for (Integer anIntSet : intSet) {
            intString.append(anIntSet.intValue()).append(",");
        }
        return intString.toString();
    }
}
