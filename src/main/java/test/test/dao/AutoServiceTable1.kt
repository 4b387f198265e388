/*
 * Spring service bean giving ServiceImpl's generic CRUD over AutoMapperTable1 and DOTable1.
 */
package test.test.dao

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl
import org.springframework.stereotype.Service

@Service
class AutoServiceTable1 : ServiceImpl<AutoMapperTable1, DOTable1>() {

}
