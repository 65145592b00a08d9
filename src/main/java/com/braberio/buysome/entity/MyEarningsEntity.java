/*
 * Groups the request and response shapes of the earnings query as static nested classes; the outer
 * class holds no state. Req carries the date type, and Res carries overall totals plus a list of
 * per-type breakdowns. Being static nested classes, they serialize without any outer instance.
 */
package com.braberio.buysome.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */
public class MyEarningsEntity {

	public static class Req implements Serializable{

		private String dateType;


		public String getDateType() {
			return dateType;
		}

		public void setDateType(String dateType) {
			this.dateType = dateType;
		}

	}

	/**
	 * Totals here are Number or String, while each breakdown keeps its values as String, so code
	 * that sums or compares them must convert per type.
	 */
	public static class Res implements Serializable{

		private Number totalPredictProfit;  //收益
		private String userBalanceAccounts;
		private Number balanceAccountPrice;  //已出账单
		private String orderCount;
		/**
		 * Starts as an empty list, so getMyEcProfitDtos returns non-null unless setMyEcProfitDtos
		 * is given null.
		 */
		private List<MyEcProfitDtosDTO> myEcProfitDtos= new ArrayList<>();


		public Number getBalanceAccountPrice() {
			return balanceAccountPrice;
		}

		public void setBalanceAccountPrice(Number balanceAccountPrice) {
			this.balanceAccountPrice = balanceAccountPrice;
		}

		public String getOrderCount() {
			return orderCount;
		}

		public void setOrderCount(String orderCount) {
			this.orderCount = orderCount;
		}

		public Number getTotalPredictProfit() {
			return totalPredictProfit;
		}

		public void setTotalPredictProfit(Number totalPredictProfit) {
			this.totalPredictProfit = totalPredictProfit;
		}

		public String getUserBalanceAccounts() {
			return userBalanceAccounts;
		}

		public void setUserBalanceAccounts(String userBalanceAccounts) {
			this.userBalanceAccounts = userBalanceAccounts;
		}

		public List<MyEcProfitDtosDTO> getMyEcProfitDtos() {
			return myEcProfitDtos;
		}

		public void setMyEcProfitDtos(List<MyEcProfitDtosDTO> myEcProfitDtos) {
			this.myEcProfitDtos = myEcProfitDtos;
		}

		/**
		 * Per-type breakdown. It is Serializable, so Java serialization of Res also succeeds
		 * while the list holds entries.
		 */
		public static class MyEcProfitDtosDTO implements Serializable {

			private String ecType;//电商类型
			private String orderEcTypeName;
			private String orderCount;
			private String totalPredictProfit;
			private String balanceAccountPrice;

			public String getBalanceAccountPrice() {
				return balanceAccountPrice;
			}

			public void setBalanceAccountPrice(String balanceAccountPrice) {
				this.balanceAccountPrice = balanceAccountPrice;
			}

			public String getEcType() {
				return ecType;
			}

			public void setEcType(String ecType) {
				this.ecType = ecType;
			}

			public String getOrderCount() {
				return orderCount;
			}

			public void setOrderCount(String orderCount) {
				this.orderCount = orderCount;
			}

			public String getOrderEcTypeName() {
				return orderEcTypeName;
			}

			public void setOrderEcTypeName(String orderEcTypeName) {
				this.orderEcTypeName = orderEcTypeName;
			}

			public String getTotalPredictProfit() {
				return totalPredictProfit;
			}

			public void setTotalPredictProfit(String totalPredictProfit) {
				this.totalPredictProfit = totalPredictProfit;
			}
		}

	}
}
