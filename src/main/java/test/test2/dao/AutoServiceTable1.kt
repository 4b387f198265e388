/*
 * Spring service bean named "server2", so it does not take the default name derived from the
 * simple class name, which the same-named test.test class also uses.
 */
package test.test2.dao

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl
import org.springframework.stereotype.Service

@Service("server2")
class AutoServiceTable1 : ServiceImpl<AutoMapperTable12,DOTable1>() {

}
