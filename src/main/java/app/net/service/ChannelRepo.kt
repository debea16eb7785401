package app.net.service

import com.hm.river.platform.db.AppDatabase
import d.g.a.b.net.api.BusinessApi

/**
 * The section list repository under the name the channel screen's view model asks for.
 */
class ChannelRepo(clientRetrofitMethod: BusinessApi, db: AppDatabase) : SeleChannelRepo(clientRetrofitMethod, db)
