package app.common.flow

import com.star.cosmo.common.bean.BlackUser
import com.star.cosmo.common.bean.UserCenterData

/** A page of the users the logged-in user has blocked. */
typealias BlackList = List<BlackUser>

/** A user's public profile page. */
typealias UserCenterInfo = UserCenterData
