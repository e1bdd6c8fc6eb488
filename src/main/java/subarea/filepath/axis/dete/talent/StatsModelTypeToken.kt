package subarea.filepath.axis.dete.talent

import com.google.gson.reflect.TypeToken
import unnamed.StatsModel

/**
 * TypeToken do Gson (boilerplate) para fazer o parse de StatsModel.
 * Por que esse arquivo existe:
 * O Gson usa a classe Type para desserializar JSONs genéricos.
 */
class StatsModelTypeToken : TypeToken<StatsModel>()
