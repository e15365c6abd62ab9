package iconpack

import com.galnerel.edit.studio.bean.IconConfig
import com.google.gson.reflect.TypeToken

/** Gson's type of sub_configs.json: a list of config lists. */
class ConfigListType : TypeToken<List<ArrayList<IconConfig>>>()
